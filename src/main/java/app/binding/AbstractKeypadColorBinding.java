package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.KeypadColor;

/**
 * Base for a keypad color swatch row. color stays null until setColor runs, and until then the
 * subclass passes null colors to both views.
 */
public abstract class AbstractKeypadColorBinding extends ViewDataBinding {

    public static final int UNSET;

    static {
        UNSET = 0;
    }

    @NonNull
    public final LinearLayout swatchRow;
    @NonNull
    public final View lineView;
    @Nullable
    public KeypadColor color;

    public AbstractKeypadColorBinding(Object component, View root,
            LinearLayout swatches, View line) {
        super(0, root, component);
        this.swatchRow  = swatches;
        this.lineView   = line;
    }

    public abstract void setColor(@Nullable KeypadColor color);
}
