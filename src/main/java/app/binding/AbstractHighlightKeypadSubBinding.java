/*
 * Declares the view handles and theme input for the highlight keypad, leaving the update logic to
 * a subclass. A concrete subclass receives the six final view fields through the constructor,
 * keeps a ThemeResource in resource once setResource is called, and applies it to the views on its
 * next rebind. The static inflate helper builds an instance from a layout resource through the
 * data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.presentation.view.tool.sub.HighlightKeypadSubLayout;
import com.obdarel.sosonote.pro.R;

public abstract class AbstractHighlightKeypadSubBinding extends ViewDataBinding {

    public static final int UNSET;

    static {
        UNSET = 0;
    }

    @NonNull
    public final View divider;
    @NonNull
    public final View keypadLine;
    @NonNull
    public final HighlightKeypadSubLayout highlightKeypad;
    @NonNull
    public final ConstraintLayout keypadContainer;
    @NonNull
    public final LinearLayout scrollContainer;
    @NonNull
    public final HorizontalScrollView scrollView;
    /**
     * Last theme given to setResource; when it is null the subclass passes null colours and a null
     * theme to the views.
     */
    @Nullable
    public ThemeResource resource;

    /**
     * Arguments are bound to fields by position, not by name: keyLine becomes keypadLine,
     * colorLayout becomes scrollContainer and line becomes divider, so callers must keep this
     * order.
     */
    public AbstractHighlightKeypadSubBinding(Object component, View root,
                                             View keyLine, HighlightKeypadSubLayout highlightKeypad, ConstraintLayout keypad, LinearLayout colorLayout,
                                             HorizontalScrollView scrollView, View line) {
        super(0, root, component);
        this.keypadLine         = keyLine;
        this.highlightKeypad    = highlightKeypad;
        this.keypadContainer    = keypad;
        this.scrollContainer    = colorLayout;
        this.scrollView         = scrollView;
        this.divider            = line;
    }

    public abstract void setListener();

    public abstract void setResource(@Nullable ThemeResource resource);

    /**
     * Inflates layout_editor_tool_bar with no binding component; attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static AbstractHighlightKeypadSubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_editor_tool_bar, root, attachToRoot, null);
    }
}
