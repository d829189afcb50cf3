/*
 * Alignment toolbar button whose icon and active state follow the current text alignment. LEFT,
 * CENTER and RIGHT each show their own icon and make the tool active; any other value shows the
 * default icon and makes it inactive.
 */
package editor.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obdarel.sosonote.presentation.model.EditorCommand;
import com.obdarel.sosonote.presentation.model.TextAlign;

import app.theme.ResourcePath;

@SuppressLint("ViewConstructor")
public final class TextAlignTool extends ToolItem {
    public TextAlign textAlign;

    public TextAlignTool(Context context, int marginEnd) {
        super(context, EditorCommand.ALIGN, 0, marginEnd);
    }

    @Override
    public final String getAttributeValue() {
        // Sends the enum's name, e.g. "CENTER", or the text "null" when no alignment has been set
        // yet.
        return String.valueOf(textAlign);
    }

    public final void setTextAlign(TextAlign textAlign) {
        // Stored before the icon switch, so getAttributeValue reports the value even for the
        // default branch.
        this.textAlign = textAlign;

        ResourcePath resource;
        switch (textAlign) {
            case LEFT:
                resource = ResourcePath.DrawableResource.ImgToolArrangeLeft.instance;
                break;

            case CENTER:
                resource = ResourcePath.DrawableResource.ImgToolArrangeCenter.instance;
                break;

            case RIGHT:
                resource = ResourcePath.DrawableResource.ImgToolArrangeRight.instance;
                break;

            default:
                // Returns early because this branch sets its own icon and the INACTIVE state,
                // skipping the shared ACTIVE update below.
                setImageUrl(ResourcePath.DrawableResource.ImgToolArrangeDefault.instance.path);
                setToolState(ToolState.INACTIVE);
                return;
        }

        setImageUrl(resource.path);
        setToolState(ToolState.ACTIVE);
    }
}
