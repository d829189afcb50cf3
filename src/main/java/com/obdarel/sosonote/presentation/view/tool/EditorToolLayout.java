/*
 * A horizontal editor toolbar that inflates its own binding and fills a scroll container with a
 * task-list tool, a divider, a text-align tool, a highlight tool and a photo button. Touches on
 * the menu tools go through onTouch to TouchUtils, which hands the view to ToolClickHandler. That
 * handler cycles the alignment, toggles the highlight keypad, calls clickListener for the photo
 * button, or sends the tool's parameter to doCommand. setActiveTool pushes outside state into the
 * tools, and setEditorTool feeds the keypad its colors and selection handler. setTheme recolors
 * the themed children, and every callback is null-checked, so events arriving before the setters
 * run are dropped.
 */
package com.obdarel.sosonote.presentation.view.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;

import com.obdarel.sosonote.presentation.model.ActiveTool;
import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.DefaultValueKt;
import com.obdarel.sosonote.presentation.model.EditorTool;
import com.obdarel.sosonote.presentation.model.TextAlign;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.data.source.model.ToolColor;

import app.extension.touch.TouchUtils;
import app.binding.AbstractHighlightKeypadSubBinding;
import bridge.HighlightColorSource;
import editor.toolbar.HighlightTool;
import editor.toolbar.ShowMatchingHighlightAction;
import editor.toolbar.TodoTool;
import editor.toolbar.TextAlignTool;
import editor.toolbar.ToolItem;
import editor.toolbar.PhotoTool;

import util.Dimensions;
import app.editor.main.ThemeApplicable;
import app.theme.ResourcePath;
import bindingadapters.ViewBindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

/**
 * 편집 툴 바 레이아웃 입니다.
 */
public final class EditorToolLayout extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Created in the constructor and attached to this layout; it owns scrollContainer and
     * highlightKeypad, which every other method uses.
     */
    public AbstractHighlightKeypadSubBinding binding;

    /**
     * Last value given to setTheme, possibly null.
     */
    public ThemeResource theme;

    /**
     * Source of the highlight keypad's colors; set through setEditorTool so the keypad is
     * refreshed at the same time.
     */
    public EditorTool editorTool ;

    // 툴의 파라미터를 전달받아 명령을 실행하는 콜백입니다.
    public Function1<? super String, kotlin.Unit> doCommand ;

    /**
     * Read only by setActiveTool when highlight is on; while null, no highlight color is
     * requested.
     */
    public HighlightColorSource bridgeCall;

    // 사진 추가 버튼을 누르면 호출됩니다.
    public ClickListener clickListener;

    /**
     * Holds the state last pushed from outside; clicks handled in this class never update it.
     */
    public ActiveTool activeTool;

    /**
     * Kept so setActiveTool can mirror the task-list state onto this view.
     */
    public final TodoTool taskList;

    /**
     * ToolClickHandler cycles its textAlign field, and setActiveTool overwrites it from outside
     * state.
     */
    public final TextAlignTool textAlignView;

    // 하이라이트 도구입니다.
    public final HighlightTool highlightView;

    // region getters

    public final ActiveTool getActiveTool() {
        return this.activeTool;
    }

    public final HighlightColorSource getBridgeCall() {
        return this.bridgeCall;
    }

    /**
     * The field accepts any function taking a supertype of String, and such a function accepts
     * every String, so callers can invoke the result with a String.
     */
    @SuppressWarnings("unchecked")
    public final Function1<String, kotlin.Unit> getDoCommand() {
        return (Function1<String, kotlin.Unit>) this.doCommand;
    }

    public final EditorTool getEditorTool() {
        return this.editorTool;
    }

    public final ThemeResource getTheme() {
        return this.theme;
    }

    // endregion

    public EditorToolLayout(final Context context, final AttributeSet attrs) {
        // A default style attribute of 0 means no theme attribute supplies default styling.
        super(context, attrs, 0);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout to this view; this must run before addTool,
        // which adds to binding.scrollContainer.
        this.binding = AbstractHighlightKeypadSubBinding.inflate(inflater, this, true);

        // Tools appear in the scroll container in the order they are added here: task list,
        // divider, text align, highlight, then the photo-add button.
        TodoTool taskListView = new TodoTool(context, Dimensions.dpToPx(16));
        // Registered as a menu tool, so its touches reach onTouch.
        addTool(taskListView, true);
        this.taskList = taskListView ;

        ImageView keypadDivider = createKeypadDivider(context);
        // Passing false sets no touch listener, so taps on the divider never reach
        // ToolClickHandler.
        addTool(keypadDivider, false);

        TextAlignTool textAlignView = new TextAlignTool(context, Dimensions.dpToPx(12));
        addTool(textAlignView, true) ;
        this.textAlignView = textAlignView ;

        HighlightTool highlightView = new HighlightTool(context, Dimensions.dpToPx(12));
        addTool(highlightView, true);
        this.highlightView = highlightView ;

        // Not kept in a field; ToolClickHandler recognizes the photo button by its type.
        addTool(new PhotoTool(context, Dimensions.dpToPx(12)), true);
    }

    /**
     * Public, so tools added after construction appear after the photo button.
     */
    public final void addTool(final View tool, boolean isMenuTool) {
        if (isMenuTool) {
            tool.setOnTouchListener(this);
        }
        // Each tool is appended at the end, so the order of the calls is the order on screen.
        this.binding.scrollContainer.addView(tool);
    }

    @Override
        public boolean onTouch(View v, MotionEvent event) {
        // A new handler is made for each touch event and receives the touched view.
        Function1<View, Unit> toolClickHandler = new EditorToolLayout.ToolClickHandler();
        TouchUtils.handleTouch(v, event, toolClickHandler);

        // Returning true consumes every event, so the tool's own touch handling never receives
        // them.
        return true;
    }

    public final void setActiveTool(ActiveTool value) {
        // Stored even when null; a null value leaves every tool unchanged.
        this.activeTool = value;

        // 현재 에디터의 활성화된 툴을 설정합니다.
        if (value == null) {
            return;
        }

        this.taskList.setActive(value.getTaskList());
        this.textAlignView.setTextAlign(value.getTextAlign());

        // When highlight is on, the default palette goes to the bridge, and the color it returns
        // is applied by HighlightColorHandler.
        if (value.getHighlight()) {
            HighlightColorSource bridgeCall = this.bridgeCall ;
            if (bridgeCall != null) {

                Function1<String, Unit> colorHandler = new EditorToolLayout.HighlightColorHandler();
                bridgeCall.requestHighlightColor(DefaultValueKt.getDefaultHighlightColors(), colorHandler::invoke);
            }
        } else {
            //하이라이트 활성화를 해지 합니다.
            this.highlightView.selectedColor = null;
            // Turning highlight off clears the selected color and the keypad indicators but leaves
            // the keypad's visibility as it is.
            this.binding.highlightKeypad.clearIndicators();
        }
    }

    public final void setBridgeCall(HighlightColorSource value) {
        this.bridgeCall = value;
    }

    public final void setClickListener(ClickListener value) {
        this.clickListener = value;
    }

    public final void setDoCommand(Function1<? super String, Unit> value) {
        this.doCommand = value;
    }

    public final void setEditorTool(EditorTool value) {
        this.editorTool = value;
        // A null editorTool hands the keypad null colors.
        binding.highlightKeypad.setColorStrings(value!=null?value.getHighlightColors():null);
        // Each call installs a fresh selection handler, replacing the previous one.
        binding.highlightKeypad.setSelectedColor(new HighlightSelectHandler());
    }

    public final void setTheme(ThemeResource value) {
        this.theme = value;
        this.binding.setResource(value);

        // A null theme, or a theme without colors, leaves the tools' colors as they were.
        Color colors = value != null ? value.getColors() : null;
        ToolColor toolColor = colors != null ? colors.getTool() : null;

        // Iterates every child of the scroll container, the divider included.
        Iterator<View> tools = ViewGroupKt.iterator(this.binding.scrollContainer);
        while (tools.hasNext()) {
            View tool = tools.next();

            // Only children that take a theme are recolored.
            if (tool instanceof ThemeApplicable && toolColor != null) {
                ((ThemeApplicable)tool).applyTheme(value);
            }
        }
    }

    // 툴 아이콘 사이 구분선입니다.
    private ImageView createKeypadDivider(Context context) {
        // The result is a 2x18 dp bar with 16 dp on each side.
        int marginHorizontal = Dimensions.dpToPx(16) ;
        int dividerHeight = Dimensions.dpToPx(18) ;
        int dividerWidth = Dimensions.dpToPx(2) ;

        ImageView divider = new ImageView(getContext());
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(dividerWidth, dividerHeight);
        layoutParam.setMarginStart(marginHorizontal);
        layoutParam.setMarginEnd(marginHorizontal);
        divider.setLayoutParams(layoutParam);
        ViewBindingAdapters.loadImage(divider, ResourcePath.DrawableResource.ImgKeypadDivider.instance.path, null, null, false, false);

        return divider;
    }

    // region event handler

    /**
     * 툴 클릭 함수.
     */
    final class ToolClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

        /**
         * The argument 1 gives the Kotlin lambda base its arity of one parameter.
         */
        ToolClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            // Views that are not ToolItem are ignored, so nothing happens.
            if(view instanceof ToolItem) {
                TextAlign textAlign;
                if(view instanceof TextAlignTool) {
                    TextAlignTool textAlignTool = (TextAlignTool) view;
                    TextAlign textAlignState = textAlignTool.textAlign;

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

                    // The new alignment is stored before control falls through to doCommand, so
                    // the parameter is read after the update.
                    textAlignTool.textAlign = textAlign;
                }else if(view instanceof HighlightTool){
                    View highlightKeypad = EditorToolLayout.this.binding.highlightKeypad;
                    // Switches between VISIBLE and GONE; an INVISIBLE keypad becomes VISIBLE.
                    highlightKeypad.setVisibility(highlightKeypad.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);

                    HighlightTool highlightView = (HighlightTool) view;
                    highlightView.setActive(highlightKeypad.getVisibility() == View.VISIBLE);
                    // Returns early, so opening or closing the keypad sends no command.
                    return Unit.INSTANCE;
                }else if(view instanceof PhotoTool){
                    // The photo-add button sends no command; it only calls the click listener.
                    if(EditorToolLayout.this.clickListener != null) {
                        EditorToolLayout.this.clickListener.onClick();
                    }
                    return Unit.INSTANCE;
                }

                // Task-list and text-align clicks, and any other ToolItem, send their parameter
                // here.
                Function1<String, Unit> doCommand = EditorToolLayout.this.getDoCommand();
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
            // The lambda below captures this view and reads its parameter only when setColorAndRun
            // calls it.
            HighlightTool highlightView = EditorToolLayout.this.highlightView;

            Function0<Unit> updateUiCallback = () -> {
                Function1<String, Unit> doCommand = EditorToolLayout.this.getDoCommand();
                if (doCommand != null) {
                    doCommand.invoke(highlightView.getParameter());
                }
                return Unit.INSTANCE;
            };
            // The color and its command are set before the callback runs, so the page gets the new selection.
            highlightView.setColorAndRun(selectColor, updateUiCallback);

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
            HighlightTool highlightView = EditorToolLayout.this.highlightView;

            // selectedColor is assigned before the action is invoked, so the action runs with the
            // color already set.
            ShowMatchingHighlightAction updateUiCallback = new ShowMatchingHighlightAction(EditorToolLayout.this, color);
            highlightView.selectedColor = color;
            updateUiCallback.invoke();

            return Unit.INSTANCE;
        }}
    // endregion

    /**
     * 사진 추가 버튼의 클릭을 받습니다.
     */
    public interface ClickListener {
        void onClick();
    }
}
