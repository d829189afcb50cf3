package editor.toolbar

import com.obdarel.sosonote.presentation.model.TextAlign
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToolItemTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun toolsGiveThePageCommandAndParameter() {
        assertEquals("toggleTaskList", JSONObject(TodoTool(context, 0).parameter).getString("key"))

        val align = TextAlignTool(context, 0)
        align.setTextAlign(TextAlign.CENTER)
        val alignParameter = JSONObject(align.parameter)
        assertEquals("setTextAlign", alignParameter.getString("key"))
        assertEquals(TextAlign.CENTER.toString(), alignParameter.getString("attr"))
        assertEquals(ToolItem.ToolState.ACTIVE, align.toolState)

        val highlight = HighlightTool(context, 0)
        highlight.setColorAndRun("#FFEB3B") {}
        val on = JSONObject(highlight.parameter)
        assertEquals("toggleHighlight", on.getString("key"))
        assertEquals("#FFEB3B", JSONObject(on.getString("attr")).getString("color"))
        highlight.setColorAndRun(null) {}
        assertEquals("unsetHighlight", JSONObject(highlight.parameter).getString("key"))

        assertNull(PhotoTool(context, 0).parameter)
    }
}
