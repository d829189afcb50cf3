/*
 * Holds the two views of a scrolling colour keyboard and the KeypadColor that colours them. The
 * update logic is left to a subclass that implements setColor, and inflate builds an instance from
 * the layout resource through the data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.KeypadColor;
import com.obdarel.sosonote.pro.R;

public abstract class AbstractKeypadColorBinding extends ViewDataBinding {

    public static final int UNSET;

    static {
        UNSET = 0;
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View lineView;
    @Nullable
    public KeypadColor color;

    /**
     * swatches becomes container and line becomes lineView, so callers must pass the two views in
     * that order.
     */
    public AbstractKeypadColorBinding(Object component, View root,
            LinearLayout swatches, View line) {
        super(0, root, component);
        this.container  = swatches;
        this.lineView   = line;
    }

    public abstract void setColor(@Nullable KeypadColor color);

    public static AbstractKeypadColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_horizontal_scroll_keyboard, root, attachToRoot, null);
    }
}
