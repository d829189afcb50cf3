/*
 * Runs the real MainActivity2 under Robolectric against a ContentServer fed from
 * stubs/contentserver/data. It checks that an emoji picked for the selected day is stored, drawn
 * on the day cell and cleared, and that only the tenth pick asks for a store review. start answers
 * the web page's setMarginTop bridge call by hand and waits until the emoji groups are loaded.
 * pick taps the day cell, then an item of the bottom sheet, and polls until the view model reports
 * the new emoji.
 */
package app.editor.main

import testing.idle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckedTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmojiBinding
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.domain.model.UserQuanoDex
import com.obdarel.sosonote.presentation.widgets.WVJBWebView
import com.obdarel.sosonote.pro.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import contentserver.ContentServer
import decoration.DayImageDrawable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import quanodex.QuanoDexBottomSheet
import quanodex.QuanoDexPageFragment

/** Day emoji from the running main screen; Robolectric runs no JavaScript, so the test plays the page's side. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class DayEmojiTest {
    private lateinit var content: ContentServer
    private lateinit var controller: ActivityController<MainActivity2>
    private lateinit var fragment: MainFragment

    @Before
    fun start() {
        content = ContentServer.start(File("stubs/contentserver/data"), 0)
        // setup takes the activity through create, start and resume; idle then runs what the main
        // looper has queued.
        controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        idle()
        fragment = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment
        // The page loads and answers setMarginTop; Robolectric's WebView reports no progress of its own.
        val web = fragment.binding.webView
        (shadowOf(web).getJavascriptInterface(WVJBWebView.INTERFACE_NAME) as WVJBWebView.PageInterface).run {
            // Calls the bridge's ready as the page would, then drains the looper so the app's
            // reply is evaluated.
            ready()
            idle()
            // onPageFinished gets a fresh WebView whose getProgress returns 100, so the client
            // treats the load as complete.
            shadowOf(web).webViewClient.onPageFinished(object : WebView(controller.get()) { override fun getProgress() = 100 }, web.url)
            // The last script is WVJBBridge.receive(...) wrapping a quoted JSON string; stripping
            // the wrapper and tokenizing yields that string, which is parsed for its callbackId.
            val margin = JSONObject(JSONTokener(shadowOf(web).lastEvaluatedJavascript.removePrefix("WVJBBridge.receive(").removeSuffix(")")).nextValue() as String)
            // A reply whose responseId equals the callbackId completes the page's call.
            send(JSONObject().put("responseId", margin.getString("callbackId")).toString())
        }
        // The groups arrive asynchronously from the content server, so the sheet cannot be used
        // until they are set.
        waitFor { fragment.editorViewModel.quanoDexGroups.value != null }
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        content.stop()
        stopKoin()
    }

    /**
     * Polls every 20 ms, draining the main looper each round so posted work runs, and fails with
     * "timed out" after 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Collects the shown CheckedTextViews depth first; dayView picks the calendar's day cell among
     * them.
     */
    private fun dayViews(view: View): List<CheckedTextView> = when (view) {
        is CheckedTextView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { dayViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private val day get() = fragment.editorViewModel.selectedDay.value!!
    /**
     * getDate is called by reflection and compared with the selected day; first throws if no shown
     * cell matches.
     */
    private val dayView get() = dayViews(fragment.binding.calendarLayout).first { ReflectionHelpers.callInstanceMethod<CalendarDay>(it, "getDate") == day }

    /** Taps the selected day, then an emoji of the sheet by name, or its clear button for null. */
    private fun pick(name: String?) {
        // Tapping the selected day opens the QuanoDexBottomSheet found below by the tag
        // select_quanodex.
        dayView.performClick()
        idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("select_quanodex") as QuanoDexBottomSheet
        if (name == null) {
            // The first child of the toolbar's scroll container is taken as the clear item.
            sheet.binding.toolbarLayout.binding.scrollContainer.getChildAt(0).performClick()
        } else {
            // Only the first page's RecyclerView is searched, so the name must be in the first
            // group and already laid out.
            val list = sheet.childFragmentManager.fragments.filterIsInstance<QuanoDexPageFragment>().first().requireView() as RecyclerView
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { DataBindingUtil.getBinding<EmojiBinding>(it)!!.emoji!!.name == name }.performClick()
        }
        // Advancing the looper clock by a second runs posts delayed up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // After a clear, findEmoji gives null, which matches a null name.
        waitFor { fragment.editorViewModel.findEmoji(day)?.name == name }
    }

    private fun storedForDay(): List<UserQuanoDex> {
        var stored: List<UserQuanoDex>? = null
        // The use case returns picks for all days; its result is captured from viewModelScope and
        // then filtered to the selected day.
        fragment.editorViewModel.run { viewModelScope.launch { stored = getSelectedDayEmojisUseCase() } }
        waitFor { stored != null }
        return stored!!.filter { CalendarDay.from(it.date) == day }
    }

    @Test
    fun tappingTheSelectedDayPicksAnEmojiThatIsStoredAndShownThenClearsIt() {
        pick("02_smile")
        // The pick is stored under group "01" with the emoji's name.
        assertEquals(listOf("01" to "02_smile"), storedForDay().map { it.groupName to it.emojiName })
        val smile = fragment.editorViewModel.findEmoji(day)!!
        // The day cell's customBackground is read by reflection; its url must be the picked
        // emoji's url.
        assertEquals(smile.url, (ReflectionHelpers.getField<Any>(dayView, "customBackground") as DayImageDrawable).url)

        pick(null)
        assertEquals(emptyList<UserQuanoDex>(), storedForDay())
        // foregroundImages is keyed by the day's hashCode as decimal text; a cleared day has no
        // entry.
        assertNull(fragment.editorViewModel.foregroundImages.value!![day.hashCode().toString()])
    }

    @Test
    fun theTenthPickAsksForAStoreReviewAndTheEleventhDoesNot() {
        // Eight picks were made before.
        controller.get().getSharedPreferences("com.obdarel.sosonote.app", 0).edit().putInt("key_rate_app_count", 8).commit()
        // The served review library logs each request the app makes.
        ShadowLog.setLoggable("PlayCore", Log.INFO)
        // Counts the review requests logged so far, so each pick is judged by whether the count
        // grows.
        fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }
        // Starting from a count of 8, these picks are the ninth, tenth and eleventh.
        val asked = listOf("02_smile", "01_soso", "02_smile").map { name ->
            val before = reviewRequests()
            pick(name)
            // Gives the review request time to log before the count is read again.
            Thread.sleep(200)
            idle()
            reviewRequests() > before
        }
        // Only the tenth pick asks; the eleventh does not ask again.
        assertEquals(listOf(false, true, false), asked)
    }
}
