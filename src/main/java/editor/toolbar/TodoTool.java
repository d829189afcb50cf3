/*
 * To-do toolbar button with only a start margin and no attribute, switched between active and
 * inactive.
 */
package editor.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obdarel.sosonote.presentation.model.EditorCommand;

@SuppressLint("ViewConstructor")
public final class TodoTool extends ToolItem {
    public TodoTool(Context context, int marginStart) {
        super(context, EditorCommand.TODO, marginStart, 0);
    }

    @Override
    public final String getAttributeValue() {
        return null;
    }

    public final void setActive(boolean isActive) {
        setToolState(isActive ? ToolState.ACTIVE : ToolState.INACTIVE);
    }
}
