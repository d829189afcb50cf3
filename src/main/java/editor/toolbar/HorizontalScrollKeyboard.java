/*
 * Horizontal keypad row that inflates its own layout and places added children into the inner
 * container, not into itself. Setting a theme stores it, colors the keypad and passes the theme on
 * to each child that can take a theme. A null theme falls back to the default theme.
 */
package editor.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;

import app.binding.AbstractKeypadColorBinding;
import app.editor.main.ThemeApplicable;

import com.obdarel.sosonote.data.source.model.DefaultValueKt;
import com.obdarel.sosonote.data.source.model.ThemeResource;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public class HorizontalScrollKeyboard extends LinearLayout implements ThemeApplicable {

    public ThemeResource theme;
    public final AbstractKeypadColorBinding binding;

    public HorizontalScrollKeyboard(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HorizontalScrollKeyboard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated into this view so that binding.container exists before any addView call is
        // redirected to it.
        binding = AbstractKeypadColorBinding.inflate(inflater, this, true);
    }

    public final Sequence<View> getViewsInContainer() {
        // Children of the inner container, not of this layout itself.
        return ViewGroupKt.getChildren(binding.container);
    }

    @Override
    public final void addView(View child) {
        // Only this one-argument overload is redirected; other addView overloads still go to the
        // base layout.
        binding.container.addView(child);
    }

    @Override
    public final void applyTheme(ThemeResource theme) {
        binding.setColor(theme.getColors().getKeypad());
        LinearLayout container = binding.container;
        // Only direct children of the container are visited; views that are not ThemeApplicable
        // keep their current colors.
        Iterator<View> iterator = ViewGroupKt.getChildren(container).iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            if (view instanceof ThemeApplicable) {
                ((ThemeApplicable) view).applyTheme(theme);
            }
        }
    }

    public final ThemeResource getTheme() {
        return theme;
    }

    public final void setTheme(ThemeResource value) {
        // Null is replaced so the field and the applied colors always hold a real theme after this
        // call.
        if (value == null) {
            value = DefaultValueKt.getDefaultThemeResource();
        }
        this.theme = value;
        applyTheme(value);
    }
}
