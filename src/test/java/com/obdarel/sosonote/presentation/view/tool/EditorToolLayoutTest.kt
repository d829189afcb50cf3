/*
 * Builds an EditorToolLayout with the default highlight colours and theme. It records the JSON
 * commands sent through setDoCommand and counts the photo tool's clicks through the click
 * listener, then taps the tools in a fixed order. The recorded command order is checked against
 * that tap order. The test then feeds page states back through setActiveTool and checks the tools'
 * states and the highlight swatch indicator. The indicator depends on the colour source set
 * through setBridgeCall.
 */
package com.obdarel.sosonote.presentation.view.tool

import testing.tap
import android.os.Looper
import android.view.View
import androidx.core.view.children
import app.editor.main.ToolItemView
import bridge.HighlightColorSource
import com.obdarel.sosonote.data.source.model.DefaultValueKt
import com.obdarel.sosonote.presentation.model.ActiveTool
import com.obdarel.sosonote.presentation.model.EditorTool
import com.obdarel.sosonote.presentation.model.TextAlign
import com.obdarel.sosonote.presentation.view.tool.sub.HighlightKeypadSubLayout.ColorSwatchView
import editor.toolbar.PhotoTool
import editor.toolbar.ToolItem.ToolState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorToolLayoutTest {

    @Test
    fun toolsSendTheirCommandsAndShowThePageState() {
        val toolLayout = EditorToolLayout(RuntimeEnvironment.getApplication(), null)
        val commands = mutableListOf<JSONObject>()
        var photoClicks = 0
        // Each command comes as a JSON string and is parsed so that its key and attr fields can be
        // checked.
        toolLayout.setDoCommand { commands.add(JSONObject(it)) }
        toolLayout.setClickListener(object : EditorToolLayout.ClickListener {
            override fun onClick() { photoClicks++ }
        })
        toolLayout.setEditorTool(EditorTool(DefaultValueKt.getDefaultHighlightColors()))
        toolLayout.setTheme(DefaultValueKt.getDefaultThemeResource())
        // Runs the work posted to the main looper so the tools are built from the editor tool and
        // theme before any tap.
        shadowOf(Looper.getMainLooper()).idle()

        tap(toolLayout.taskList)
        // Four taps cycle the alignment through left, center and right and then back to left,
        // which gives the four attr values checked below.
        repeat(4) { tap(toolLayout.textAlignView) }
        // Tapping highlight opens the colour keypad before any command is recorded; the swatch tap
        // below sends toggleHighlight.
        tap(toolLayout.highlightView)
        val keypad = toolLayout.binding.highlightKeypad
        assertEquals(View.VISIBLE, keypad.visibility)
        val swatches = keypad.viewsInContainer.filterIsInstance<ColorSwatchView>().toList()
        // The attr of toggleHighlight is itself a JSON string whose color field is the tapped
        // swatch's colorString.
        tap(swatches[2])
        // The first ToolItemView in the keypad sends unsetHighlight.
        tap(keypad.viewsInContainer.first { it is ToolItemView })
        // The photo tool sends no command and only calls the click listener, once.
        tap(toolLayout.binding.scrollContainer.children.first { it is PhotoTool })

        assertEquals(listOf("toggleTaskList", "setTextAlign", "setTextAlign", "setTextAlign", "setTextAlign", "toggleHighlight", "unsetHighlight"),
            commands.map { it.getString("key") })
        assertEquals(listOf("left", "center", "right", "left"), commands.subList(1, 5).map { it.getString("attr") })
        assertEquals(swatches[2].colorString, JSONObject(commands[5].getString("attr")).getString("color"))
        assertEquals(1, photoClicks)

        // The page reports its state; the highlight colour comes back through getHighlightColor.
        toolLayout.setBridgeCall(object : HighlightColorSource {
            // Always answers with colors[4], so only the fifth swatch's indicator should show.
            override fun requestHighlightColor(colors: List<String>, callback: HighlightColorSource.HighlightColorCallback) =
                callback.onHighlightColor(colors[4])
        })
        toolLayout.setActiveTool(ActiveTool(taskList = true, highlight = true, textAlign = TextAlign.CENTER))
        assertEquals(ToolState.ACTIVE, toolLayout.taskList.toolState)
        assertEquals(TextAlign.CENTER, toolLayout.textAlignView.textAlign)
        assertEquals(ToolState.ACTIVE, toolLayout.textAlignView.toolState)
        assertEquals(listOf(4), swatches.indices.filter { swatches[it].indicator.visibility == View.VISIBLE })

        // With a default ActiveTool the tools go back to INACTIVE and every indicator is hidden.
        toolLayout.setActiveTool(ActiveTool())
        assertEquals(ToolState.INACTIVE, toolLayout.taskList.toolState)
        assertEquals(ToolState.INACTIVE, toolLayout.textAlignView.toolState)
        assertEquals(emptyList<Int>(), swatches.indices.filter { swatches[it].indicator.visibility == View.VISIBLE })
    }
}
