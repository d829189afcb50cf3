/*
 * A horizontal editor toolbar that turns taps into editor commands and mirrors the editor's
 * current state. Init inflates the binding and then adds the task-list, spacer, text-align and
 * highlight views to the scroll container in that order; every view except the spacer routes
 * touches to this layout. Setting activeTool pushes the editor's state into those views, and
 * setting theme restyles each ThemeAware child. onTouch updates the tapped tool and sends its
 * parameter through doCommand, except for the highlight tool, which only opens or closes its
 * colour sub-layout.
 */
package com.obdarel.sosonote.view.tool

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.obdarel.sosonote.config.defaults.AppDefaults
import com.obdarel.sosonote.pro.databinding.LayoutEditorToolBarBinding
import com.obdarel.sosonote.shared.data.model.Theme
import com.obdarel.sosonote.util.dp
import com.obdarel.sosonote.util.handleTouch
import com.obdarel.sosonote.util.layoutInflater
import com.obdarel.sosonote.view.ThemeAware
import com.obdarel.sosonote.view.bridge.BridgeCall
import com.obdarel.sosonote.vo.ActiveTool
import com.obdarel.sosonote.vo.EditorTool
import com.obdarel.sosonote.vo.TextAlign

class EditorToolLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), View.OnTouchListener {

    private var binding: LayoutEditorToolBarBinding
    private val taskListView: TaskListView
    private val textAlignView: TextAlignView
    private val highlightView: HighlightView

    var theme: Theme? = null
        set(value) {
            // A null assignment stores the default theme, so once set, the getter never returns
            // null.
            val theme = value ?: AppDefaults.defaultTheme
            field = theme
            binding.theme = theme
            for (view in binding.scrollContainer.children) {
                if (view is ThemeAware) {
                    view.applyTheme(theme)
                }
            }
        }

    var bridgeCall: BridgeCall? = null

    var editorTool: EditorTool? = null
        set(value) {
            field = value
            // A null tool passes null colours, and the selection callback is registered again on
            // every assignment.
            binding.hightlighToolSubLayout.setColorStrings(value?.hightLightColors)
            binding.hightlighToolSubLayout.setSelectedColor {
                // Choosing a colour in the sub-layout updates the highlight view with a
                // ColorChangeListener bound to this layout.
                highlightView.select(it, ColorChangeListener(this))
            }
        }

    var doCommand: ((parameter: String) -> Unit)? = null

    var activeTool: ActiveTool? = null
        set(value) {
            field = value
            // A null state leaves every tool view as it was.
            if (value == null) {
                return
            }
            taskListView.setActive(value.taskList)
            textAlignView.setTextAlign(value.textAlign)
            if (value.highlight) {
                // The highlight colour is fetched through the bridge with the highlight key; when
                // bridgeCall is null, the highlight view is not updated at all.
                bridgeCall?.call(AppDefaults.highlightKey) {
                    highlightView.select(it, HighlightListener(this, it))
                }
            } else {
                highlightView.select(null, HighlightListener(this, null))
            }
        }

    init {
        // The binding must exist before any addToScrollContainer call, because that helper adds
        // views to its scroll container.
        binding = LayoutEditorToolBarBinding.inflate(context.layoutInflater(), this, true)

        val verticalPadding = 16.dp
        taskListView = TaskListView(context, verticalPadding).also {
            it.addToScrollContainer(touchable = true)
        }
        val leftMargin = 16.dp
        val rightMargin = 16.dp
        // The spacer is added without a touch listener, so taps on it do nothing.
        SpacerView(context, leftMargin, rightMargin).addToScrollContainer(touchable = false)

        val horizontalPadding = 12.dp
        textAlignView = TextAlignView(context, horizontalPadding = horizontalPadding).also {
            it.addToScrollContainer(touchable = true)
        }
        highlightView = HighlightView(context, horizontalPadding = 12.dp).also {
            it.addToScrollContainer(touchable = true)
        }
    }

    /**
     * Declared as a member extension, so it can only be called inside this class, where it
     * attaches this layout as the touch listener.
     */
    fun View.addToScrollContainer(touchable: Boolean) {
        if (touchable) {
            setOnTouchListener(this@EditorToolLayout)
        }
        binding.scrollContainer.addView(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.handleTouch(event) {
            // Touches on views that are not ToolItem are swallowed without sending a command.
            if (it !is ToolItem) {
                return@handleTouch
            }
            when (it) {
                is TextAlignView -> {
                    // Step to the next alignment on each tap
                    it.textAlign = when (it.textAlign) {
                        // Taps cycle LEFT to RIGHT, RIGHT to CENTER and CENTER to LEFT; any other
                        // value, including null, resets to LEFT, and then the parameter is sent
                        // through doCommand.
                        TextAlign.LEFT -> TextAlign.RIGHT
                        TextAlign.CENTER -> TextAlign.LEFT
                        TextAlign.RIGHT -> TextAlign.CENTER
                        else -> TextAlign.LEFT
                    }
                }
                is HighlightView -> {
                    binding.hightlighToolSubLayout.apply {
                        visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    // The active state follows the sub-layout's new visibility, and the early
                    // return means no command is sent for the highlight tool.
                    it.setActive(binding.hightlighToolSubLayout.visibility == View.VISIBLE)
                    return@handleTouch
                }
            }
            doCommand?.invoke(it.parameter)
        }
        // Always returning true consumes every touch on the tool views, so they never see the
        // events themselves.
        return true
    }

}
