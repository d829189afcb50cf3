package editor.toolbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.editor.main.ThemeApplicable;

import android.graphics.Color;
import com.obdarel.sosonote.data.source.model.DefaultValueKt;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.data.source.model.ToolColor;
import com.obdarel.sosonote.presentation.model.EditorCommand;
import com.obdarel.sosonote.pro.R;

import bindingadapters.ViewBindingAdapters;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

/**
 * Subclasses supply getAttributeValue; the rest is shared state handling.
 */
public abstract class ToolItem extends AppCompatImageView implements ThemeApplicable {

    // 속성
    public EditorCommand command;
    /**
     * Must be set before any setToolState call, since that method reads it to pick a tint.
     */
    public ToolColor toolColor;
    /**
     * Remembered so a theme change can reapply the same state in its new colors.
     */
    public ToolState toolState;

    // 초기화
    public ToolItem(Context context, EditorCommand command, int marginStart, int marginEnd) {
        super(context, null);
        // The default theme's tool colors are assigned before the initial INACTIVE state, because
        // setToolState reads toolColor and would otherwise have no colors.
        this.command = command;

        // region 기본 설정

        // 기본 테마의 툴 색을 적용
        toolColor = DefaultValueKt.getDefaultThemeResource().getColors().getTool();

        // 기본 상태를 "INACTIVE"로 만듦
        setToolState(ToolState.INACTIVE);

        // endregion

        // region LayoutParams 설정

        int size = context.getResources().getDimensionPixelSize(R.dimen.tool_item_size);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMarginStart(marginStart);
        params.setMarginEnd(marginEnd);
        setLayoutParams(params);

        // endregion

        // region 보여질 이미지 설정

        // 명령에 해당하는 이미지 적용
        setImageUrl(this.command.getUrl());

        // endregion
    }

    private final void setToolColor(ToolColor toolColor) {
        this.toolColor = toolColor;
        // Reapplies the current state so the tint changes at once under the new colors.
        setToolState(toolState);
    }

    @Override
    public final void applyTheme(ThemeResource theme) {
        setToolColor(theme.getColors().getTool());
    }

    public abstract String getAttributeValue();

    public final String getParameter() {
        // For PHOTO the parameter is null. Otherwise, e.g. for the highlight tool, it is
        // {"key":…,"attr":"{\"color\":\"#FFEE00\"}"}, with the attribute nested as a string.
        return command == EditorCommand.PHOTO ? null
                : new JSONObject(MapsKt.mapOf(
                        new Pair<>("key", command.getKey()),
                        new Pair<>("attr", getAttributeValue()))).toString();
    }

    public final void setCommand(EditorCommand command) {
        // Changes only the command; the icon loaded in the constructor stays as it is.
        this.command = command;
    }

    public final void setImageUrl(String url) {
        ViewBindingAdapters.loadImage(this, url, null, null, false, false);
    }

    public final void setToolState(ToolState state) {
        // Stored before tinting so setToolColor can later reapply it.
        toolState = state;
        String color;
        switch (state) {
            case INACTIVE:
                color = toolColor.getInactive();
                break;

            case ACTIVE:
                color = toolColor.getActive();
                break;

            case DIVIDER:
                color = toolColor.getDivider();
                break;

            case EMPTY:
                color = toolColor.getEmpty();
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        // Each state maps to one theme color string; Color.parseColor throws
        // IllegalArgumentException if that string cannot be parsed.
        setColorFilter(Color.parseColor(color));
    }

    /**
     * DIVIDER and EMPTY are set by no class here.
     */
    public enum ToolState {
        INACTIVE,
        ACTIVE,
        DIVIDER,
        EMPTY
    }
}
