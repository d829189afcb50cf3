package com.obdarel.sosonote.view.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;

import com.obdarel.sosonote.vo.ActiveTool;
import com.obdarel.sosonote.vo.Color;
import com.obdarel.sosonote.vo.DefaultValueKt;
import com.obdarel.sosonote.vo.EditorTool;
import com.obdarel.sosonote.vo.TextAlign;
import com.obdarel.sosonote.vo.Theme;
import com.obdarel.sosonote.vo.ToolColor;

import app.extension.touch.TouchUtils;
import app.note.main.databinding.LayoutEditorToolBarBinding;
import app.note.main.view.bridge.BridgeCall;
import app.note.main.view.tool.HighlightView;
import app.note.main.view.tool.SelectUpdateCallback;
import app.note.main.view.tool.TaskListView;
import app.note.main.view.tool.TextAlignView;
import app.note.main.view.tool.ToolItem;
import app.note.main.view.tool.UpdateUiCallback;

import f.a.a.a.v0.m.o1.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

/**
 * 편집 툴 바 레이아웃 입니다.
 */
public final class EditorToolbarLayout extends ConstraintLayout implements View.OnTouchListener {

    public LayoutEditorToolBarBinding binding;

    public Theme theme;

    public EditorTool editorTool ;

    // 툴의 파라미터를 전달받아 명령을 실행하는 콜백입니다.
    public Function1<? super String, kotlin.Unit> doCommand ;

    public BridgeCall bridgeCall;

    public ActiveTool activeTool;

    public final TaskListView taskList;

    public final TextAlignView textAlignView;

    // 하이라이트 도구입니다.
    public final HighlightView highlightView;

    // region getters

    public final ActiveTool getActiveTool() {
        return this.activeTool;
    }

    public final BridgeCall getBridgeCall() {
        return this.bridgeCall;
    }

    @SuppressWarnings("unchecked")
    public final Function1<String, kotlin.Unit> getDoCommand() {
        return (Function1<String, kotlin.Unit>) this.doCommand;
    }

    public final EditorTool getEditorTool() {
        return this.editorTool;
    }

    public final Theme getTheme() {
        return this.theme;
    }

    // endregion

    public EditorToolbarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater = c.o0(context);
        // The binding is inflated and attached before any tool is added, because addTool puts
        // every tool into binding.scrollContainer.
        this.binding = LayoutEditorToolBarBinding.inflate(inflater, this, true);

        // Tools appear in the scroll container in the order they are added here: task list,
        // divider, text align, then highlight.
        TaskListView taskListView = new TaskListView(context, c.U(16), 0, 4);
        addTool(taskListView, true);
        this.taskList = taskListView ;

        // The divider is added without the touch listener. It is a plain ImageView and not a
        // ToolItem, so taps and setTheme both pass over it.
        ImageView keypadDivider = createKeypadDivider(context);
        addTool(keypadDivider, false);

        TextAlignView textAlignView = new TextAlignView(context, 0, c.U(12), 2);
        addTool(textAlignView, true) ;
        this.textAlignView = textAlignView ;

        HighlightView highlightView = new HighlightView(context, 0, c.U(12), 2);
        addTool(highlightView, true);
        this.highlightView = highlightView ;
    }

    /**
     * Only menu tools get this layout as their touch listener. A tool added after setTheme has no
     * tool color until setTheme runs again.
     */
    public final void addTool(final View tool, boolean isMenuTool) {
        if (isMenuTool) {
            tool.setOnTouchListener((View.OnTouchListener) this);
        }
        this.binding.scrollContainer.addView(tool);
    }

    /**
     * Returning true consumes every touch on a menu tool, so the tool's own onTouchEvent never
     * runs. Taps reach ToolClickHandler only through TouchUtils.handleTouch.
     */
    @Override
        public boolean onTouch(View v, MotionEvent event) {
        Function1<View, Unit> toolClickHandler = new EditorToolbarLayout.ToolClickHandler();
        TouchUtils.handleTouch(v, event, toolClickHandler);

        return true;
    }

    public final void setActiveTool(ActiveTool value) {
        // The value is stored even when it is null. A null value leaves every tool view as it was.
        this.activeTool = value;

        // 현재 에디터의 활성화된 툴을 설정합니다.
        if (value == null) {
            return;
        }

        this.taskList.setActive(value.getTaskList());
        this.textAlignView.setTextAlign(value.getTextAlign());

        // With highlight on, the color comes back from the bridge into HighlightColorHandler.
        // Without a bridgeCall the highlight view keeps its current state.
        if (value.getHighlight()) {
            BridgeCall bridgeCall = this.bridgeCall ;
            if (bridgeCall != null) {

                Function1<String, Unit> colorHandler = new EditorToolbarLayout.HighlightColorHandler();
                bridgeCall.call(DefaultValueKt.getDefaultHightlightColors(), colorHandler);
            }
        } else {
            //하이라이트 활성화를 해지 합니다.
            this.highlightView.selectedColor = null;
            this.binding.hightlighToolLayout.reset();
        }
    }

    public final void setBridgeCall(BridgeCall value) {
        this.bridgeCall = value;
    }

    public final void setDoCommand(Function1<? super String, Unit> value) {
        this.doCommand = value;
    }

    public final void setEditorTool(EditorTool value) {
        this.editorTool = value;
        // A null editor tool passes null color strings. Each call installs a new selection
        // handler.
        binding.hightlighToolLayout.setColorStrings(value!=null?value.getHightLightColors():null);
        binding.hightlighToolLayout.setSelectedColor(new HighlightSelectHandler());
    }

    public final void setTheme(Theme value) {
        this.theme = value;
        this.binding.setTheme(value);

        // A null theme, or a theme without colors, sends a null tool color to every ToolItem.
        Color colors = value != null ? value.getColors() : null;
        ToolColor toolColor = colors != null ? colors.getTool() : null;

        Iterator<View> tools = ViewGroupKt.iterator(this.binding.scrollContainer);
        while (tools.hasNext()) {
            View tool = tools.next();

            // Only ToolItem children are recolored.
            if (tool instanceof ToolItem) {
                ((ToolItem)tool).setToolColor(toolColor);
            }
        }
    }

    // 툴 아이콘 사이 구분선입니다.
    private ImageView createKeypadDivider(Context context) {
        int marginHorizontal = c.U(16) ;
        int dividerHeight = c.U(18) ;
        int dividerWidth = c.U(2) ;

        ImageView divider = new ImageView(getContext());
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(dividerWidth, dividerHeight);
        layoutParam.setMarginStart(marginHorizontal);
        layoutParam.setMarginEnd(marginHorizontal);
        divider.setLayoutParams(layoutParam);
        c.S0(divider, ImgKeypadDivider.INSTANCE.getUrl(), null, null, false, false, 60);

        return divider;
    }

    // region event handler

    /**
     * 툴 클릭 함수.
     */
    final class ToolClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

        ToolClickHandler() {
            super(1);
        }

        /**
         * Views that are not ToolItem are ignored. The highlight tap returns before doCommand, so
         * it only toggles local state and sends no command.
         */
        @Override
        public Unit invoke(View view) {
            if(view instanceof ToolItem) {
                TextAlign textAlign;
                if(view instanceof TextAlignView) {
                    TextAlignView textAlignTool = (TextAlignView) view;
                    TextAlign textAlignState = textAlignTool.textAlign;

                    // The next alignment is chosen by ordinal: 0 gives RIGHT, 1 gives CENTER, and
                    // anything else gives LEFT. A null state starts at LEFT. Reordering the
                    // TextAlign constants changes this cycle.
                    if(textAlignState != null) {
                        // 정렬 상태를 순서대로 전환합니다.
                        switch(textAlignState.ordinal()) {
                            case 0:
                                textAlign = TextAlign.RIGHT;
                                break;
                            case 1:
                                textAlign = TextAlign.CENTER;
                                break;
                            default:
                                textAlign = TextAlign.LEFT;
                                break;
                        }
                    }else{
                        textAlign = TextAlign.LEFT;
                    }

                    // The new alignment is stored before doCommand runs below.
                    textAlignTool.textAlign = textAlign;
                }else if(view instanceof HighlightView){
                    View hightlighToolLayout = EditorToolbarLayout.this.binding.hightlighToolLayout;
                    // Visibility flips on each tap, and the tool's active state is read back after
                    // the flip, so the two stay in step.
                    hightlighToolLayout.setVisibility(hightlighToolLayout.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);

                    HighlightView highlightView = (HighlightView) view;
                    highlightView.setActive(hightlighToolLayout.getVisibility() == View.VISIBLE);
                    return Unit.INSTANCE;
                }

                Function1<String, Unit> doCommand = EditorToolbarLayout.this.getDoCommand();
                // With no doCommand set, a tap only changes the local tool state.
                if(doCommand != null) {
                    doCommand.invoke(((ToolItem)view).getParameter());
                }
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * 하이라이트 색상 클릭 후 색상을 화면에 전달 한다.
     */
    class HighlightSelectHandler extends Lambda<Unit> implements Function1<String, Unit> {
        HighlightSelectHandler() {
            super(1);
        }

        @Override
        public Unit invoke(String selectColor) {
            HighlightView highlightView = EditorToolbarLayout.this.highlightView;

            SelectUpdateCallback updateUiCallback = new SelectUpdateCallback(this);
            // The color is set before updateUi, so the update sees the new selection.
            highlightView.selectedColor = selectColor;
            updateUiCallback.updateUi();

            return Unit.INSTANCE;
        }
    }

    /**
     * 브릿지 호출로 받은 색상을 하이라이트 도구에 반영한다.
     */
    class HighlightColorHandler extends Lambda<Unit> implements Function1<String, Unit> {
        public HighlightColorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(String color) {
            HighlightView highlightView = EditorToolbarLayout.this.highlightView;

            UpdateUiCallback updateUiCallback = new UpdateUiCallback(EditorToolbarLayout.this, color);
            // As in the select handler, selectedColor is updated before updateUi runs.
            highlightView.selectedColor = color;
            updateUiCallback.updateUi();

            return Unit.INSTANCE;
        }}
    // endregion
}
