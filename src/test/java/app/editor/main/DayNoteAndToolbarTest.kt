/*
 * Drives the main screen's editor under Robolectric while the test itself answers for the web
 * page. LoadedWebView records each script the app evaluates, and playPage reads those
 * WVJBBridge.receive calls in order, keeps the HTML from setHTML and replies to each call that
 * carries a callbackId through the page's JavaScript interface. openEditor plays the page's load
 * before any test runs. waitFor is the only loop that both idles the main looper and answers the
 * page, so every wait on the page goes through it. The tests cover saving and restoring a day's
 * note, the calendar's week and month modes, and toolbar state in both directions.
 */
package app.editor.main

import testing.idle
import testing.tap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.CheckedTextView
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.presentation.model.TextAlign
import com.obdarel.sosonote.presentation.widgets.WVJBWebView
import com.obdarel.sosonote.pro.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import contentserver.ContentServer
import editor.toolbar.ToolItem.ToolState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/** Robolectric's WebView, with its page fully loaded and every script the bridge hands the page kept. */
@Implements(WebView::class)
class LoadedWebView : DebuggingWebView() {
    /**
     * Filled by evaluateJavascript in call order and emptied from the front by the test's
     * playPage.
     */
    val scripts = mutableListOf<String>()

    /**
     * A progress of 100 makes the WebView report its page as fully loaded.
     */
    @Implementation
    protected fun getProgress(): Int = 100

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        // Recorded before the call is passed on, so the test can answer the script later.
        scripts.add(script)
        super.evaluateJavascript(script, callback)
    }
}

/** The main screen's editor: a day's note, the calendar title and mode, and the toolbar. The test plays the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class, shadows = [LoadedWebView::class])
class DayNoteAndToolbarTest {
    private lateinit var content: ContentServer
    private lateinit var controller: ActivityController<MainActivity2>
    private lateinit var fragment: MainFragment
    private lateinit var shadow: LoadedWebView
    private lateinit var page: WVJBWebView.PageInterface
    /**
     * The HTML the page holds: set by each setHTML message and returned for each getHTML call;
     * tests also assign it to play text typed into the page.
     */
    private var pageHtml = ""
    /**
     * Every decoded message, kept so waits and the timeout message can look back over them.
     */
    private val received = mutableListOf<JSONObject>()

    @Before
    fun openEditor() {
        content = ContentServer.start(File("stubs/contentserver/data"), 0)
        controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        idle()
        fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment
        val webView = fragment.binding.webView
        shadow = Shadow.extract(webView)
        // The object the app registered under WVJBWebView.INTERFACE_NAME is the page's way back
        // into the app; ready and send are called on it.
        page = shadow.getJavascriptInterface(WVJBWebView.INTERFACE_NAME) as WVJBWebView.PageInterface
        // The page's load is played in order: it reports ready, then the client hears the last
        // loaded URL finish, and then the fragment is waited on until editorReady.
        page.ready()
        shadow.webViewClient.onPageFinished(webView, shadow.lastLoadedUrl)
        waitFor { fragment.editorReady }
    }

    @After
    fun close() {
        // The controller is checked because openEditor can fail before it is set; the content
        // server and the global Koin context are stopped so the next test starts fresh.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        content.stop()
        stopKoin()
    }

    /** The page's side: keeps what setHTML sets, answers getHTML with it and every other call with null. */
    private fun playPage() {
        while (shadow.scripts.isNotEmpty()) {
            // Each script has the form WVJBBridge.receive(<JSON string literal>); nextValue
            // unquotes the literal and the resulting text is parsed as the message object.
            val quoted = shadow.scripts.removeAt(0).removePrefix("WVJBBridge.receive(").removeSuffix(")")
            val message = JSONObject(JSONTokener(quoted).nextValue() as String).also { received.add(it) }
            if (message.getString("handlerName") == "setHTML") pageHtml = message.getString("data")
            if (message.has("callbackId")) {
                // A getHTML call is answered with pageHtml and any other call with JSON null,
                // keyed by the call's callbackId.
                val answer = if (message.getString("handlerName") == "getHTML") pageHtml else JSONObject.NULL
                page.send(JSONObject().put("responseId", message.getString("callbackId")).put("responseData", answer).toString())
            }
            // Idling lets the app act on the answer, which can queue more scripts; the loop runs
            // until none are left.
            idle()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is 10 seconds; the check runs before the timeout assertion, so a condition
        // met on the last round still passes, and a failure lists the handler names received.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            playPage()
            if (done()) return
            assertTrue("timed out; the page got " + received.map { it.getString("handlerName") }, System.currentTimeMillis() < end)
            // The short sleep gives work off the main thread time to finish and post back.
            Thread.sleep(20)
        }
    }

    /**
     * Collects the shown CheckedTextViews under a view, depth first, so hidden cells are never
     * tapped.
     */
    private fun dayViews(view: View): List<CheckedTextView> = when (view) {
        is CheckedTextView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { dayViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Taps the first shown cell whose getDate result matches; first throws if no shown cell
     * matches.
     */
    private fun tapDay(day: (CalendarDay) -> Boolean) =
        dayViews(fragment.binding.calendarLayout).first { day(ReflectionHelpers.callInstanceMethod(it, "getDate")) }.performClick()

    /**
     * The most recent message to that handler; throws NoSuchElementException if none was sent.
     */
    private fun lastSent(handlerName: String) = received.last { it.getString("handlerName") == handlerName }

    @Test
    fun aDaysNoteIsSavedOnDayChangeAndSetIntoThePageAgain() {
        // The static stays null unless setWebContentsDebuggingEnabled was called, so this also
        // requires that the call was made, with false.
        assertEquals(false, DebuggingWebView.debugging) // no remote debugging of the page in a build that is not debuggable
        val today = CalendarDay.today()
        waitFor { received.any { it.getString("handlerName") == "setHTML" } } // today's empty note
        // Assigning pageHtml plays the user typing, so the next getHTML answer carries this note.
        pageHtml = "<p>A walk by the river</p>"
        // Leaving today makes the app ask for today's HTML and set the other day's note, empty
        // here, into the page.
        tapDay { it != today }
        waitFor { pageHtml == "" }
        assertTrue(fragment.editorViewModel.selectedDay.value != today)
        tapDay { it == today }
        // Back on today, the saved note is set into the page again.
        waitFor { pageHtml == "<p>A walk by the river</p>" }
        assertEquals(today, fragment.editorViewModel.selectedDay.value)
    }

    @Test
    fun theMonthTitleSwitchesWeekAndMonthModeAndItsTitle() {
        val calendar = fragment.binding.calendarLayout.calendarView
        val title = fragment.binding.monthTitleView.binding.titleView
        val today = CalendarDay.today()
        // The calendar's mode is read from its private calendarMode field; it starts in weeks.
        assertEquals(CalendarMode.WEEKS, ReflectionHelpers.getField<CalendarMode>(calendar, "calendarMode"))
        fragment.binding.monthTitleView.performClick()
        idle()
        assertEquals(CalendarMode.MONTHS, ReflectionHelpers.getField<CalendarMode>(calendar, "calendarMode"))
        // In month mode the title is the year and the month number; CalendarDay.month counts from
        // zero, so index 2 is shown as 3.
        assertEquals("${today.year}/${today.month + 1}", title.text.toString())
        fragment.binding.monthTitleView.performClick()
        idle()
        assertEquals(CalendarMode.WEEKS, ReflectionHelpers.getField<CalendarMode>(calendar, "calendarMode"))
        // Back in week mode the title is the US-locale month name and year in capitals.
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.US).format(today.date).uppercase(Locale.US), title.text.toString())
    }

    @Test
    fun aToolTapReachesThePageAndThePageStateShowsOnTheTools() {
        val tools = fragment.binding.toolLayout
        // A lone ACTION_UP at the view's origin is what the tool acts on; no ACTION_DOWN is sent.
        tools.taskList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitFor { received.any { it.getString("handlerName") == "setCommand" } }
        // The setCommand data is itself a JSON string whose key names the command.
        assertEquals("toggleTaskList", JSONObject(lastSent("setCommand").getString("data")).getString("key"))

        val state = """{"task_list":true,"highlight":false,"text_align":"center"}"""
        // The page reports its state with an onActive message; send delivers it as the page would.
        page.send(JSONObject().put("handlerName", "onActive").put("data", state).toString())
        idle()
        assertEquals(ToolState.ACTIVE, tools.taskList.toolState)
        assertEquals(TextAlign.CENTER, tools.textAlignView.textAlign)

        // The open colour row leaves the tool row on screen: the highlight tool, tapped where it is drawn, closes the row.
        fragment.setEditingEnabled(true) // the keyboard opens
        tap(tools.highlightView)
        idle()
        assertEquals(View.VISIBLE, tools.binding.highlightKeypad.visibility)
        // The tool's place in window coordinates, so the events below go through the window's own
        // touch dispatch and land on the view where it is drawn.
        val at = IntArray(2).also { tools.highlightView.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) controller.get().window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, at[0] + tools.highlightView.width / 2f, at[1] + tools.highlightView.height / 2f, 0))
        assertEquals(View.GONE, tools.binding.highlightKeypad.visibility)
    }
}
