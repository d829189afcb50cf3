/*
 * Photo toolbar button with only an end margin; it carries no attribute, and ToolItem.getParameter
 * returns null for its command.
 */
package editor.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obdarel.sosonote.presentation.model.EditorCommand;

@SuppressLint("ViewConstructor")
public final class PhotoTool extends ToolItem {
    public PhotoTool(Context context, int marginEnd) {
        super(context, EditorCommand.PHOTO, 0, marginEnd);
    }

    @Override
    public final String getAttributeValue() {
        return null;
    }
}
