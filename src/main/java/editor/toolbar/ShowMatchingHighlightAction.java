/*
 * Callback that shows which highlight swatch matches a color. It clears every indicator first,
 * then shows the indicator of each swatch whose color string equals the given color. As a
 * no-argument Unit function it fits the action parameter of HighlightTool.setColorAndRun.
 */
package editor.toolbar;

import android.view.View;

import com.obdarel.sosonote.presentation.view.tool.EditorToolLayout;
import com.obdarel.sosonote.presentation.view.tool.sub.HighlightKeypadSubLayout;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowMatchingHighlightAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditorToolLayout toolLayout;
    public final String color;

    public ShowMatchingHighlightAction(EditorToolLayout toolLayout, String color) {
        // Arity 0 marks this as a function taking no arguments.
        super(0);
        this.toolLayout = toolLayout;
        this.color = color;
    }

    @Override
    public final Unit invoke() {
        HighlightKeypadSubLayout keypad = toolLayout.binding.highlightKeypad;
        // Clearing first ensures at most the matching swatches stay marked; a null color leaves
        // all indicators hidden.
        keypad.clearIndicators();
        if (color != null) {
            for (Iterator<View> iterator = keypad.getViewsInContainer().iterator(); iterator.hasNext();) {
                View view = iterator.next();
                // Other views in the keypad container, such as dividers, are skipped.
                if (view instanceof HighlightKeypadSubLayout.ColorSwatchView) {
                    HighlightKeypadSubLayout.ColorSwatchView swatch = (HighlightKeypadSubLayout.ColorSwatchView) view;
                    // An exact string match is needed, so "#ffee00" and "#FFEE00" are treated as
                    // different colors.
                    if (color.equals(swatch.getColorString())) {
                        swatch.indicator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
