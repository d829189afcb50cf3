/*
 * Highlight toolbar button that remembers the chosen color and switches between toggling and
 * unsetting the highlight. Its attribute is that color as JSON.
 */
package editor.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obdarel.sosonote.presentation.model.EditorCommand;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public final class HighlightTool extends ToolItem {
    /**
     * Null or empty until setColorAndRun picks a color.
     */
    public String selectedColor;

    public HighlightTool(Context context, int marginEnd) {
        super(context, EditorCommand.HIGHLIGHT_TOGGLE, 0, marginEnd);
    }

    @Override
    public final String getAttributeValue() {
        try {
            // With a color "#FFEE00" this gives {"color":"#FFEE00"}; a null color leaves the key
            // out, giving "{}".
            return new JSONObject().put("color", selectedColor).toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setColorAndRun(String color, Function0<Unit> action) {
        selectedColor = color;

        // An empty or null color means clear the highlight, so the command sent is HIGHLIGHT_UNSET
        // instead of a toggle.
        setCommand(color == null || color.length() == 0
                ? EditorCommand.HIGHLIGHT_UNSET
                : EditorCommand.HIGHLIGHT_TOGGLE);

        // Runs after the color and command are updated, so the action already sees the new state.
        action.invoke();
    }

    public final void setActive(boolean isActive) {
        setToolState(isActive ? ToolState.ACTIVE : ToolState.INACTIVE);
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so a checked exception escapes without being declared or
        // wrapped; the return type lets callers write throw.
        throw (T) thrown;
    }
}
