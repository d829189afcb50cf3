/*
 * Walks from the main screen into Settings to pick a downloadable font and to set and remove a
 * password lock. It checks what reaches the editor page and whether the main screen asks for the
 * code on start. RecordingWebView appends every evaluated script to the shared sent list, and
 * sentTo decodes those WVJBBridge.receive calls back into messages. Each activity's result is
 * handed back by hand to the screen that started it, so results travel from the lock screen to
 * Settings to the main screen in order. Each test starts with the default.realm file deleted.
 */
package app.screens

import testing.bindingOf
import testing.idle
import testing.idleUntil
import testing.startedBy
import testing.tap
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import app.binding.FontListBinding
import app.binding.SettingsFragmentBinding
import app.editor.main.MainActivity2
import app.editor.main.MainFragment
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.presentation.view.fonts.CustomFontActivity
import com.obdarel.sosonote.presentation.view.password.KeyView
import com.obdarel.sosonote.presentation.view.password.PasswordActivity
import com.obdarel.sosonote.presentation.view.settings.SettingsActivity
import com.obdarel.sosonote.presentation.widgets.WVJBWebView
import com.obdarel.sosonote.pro.R
import contentserver.ContentServer
import fontlist.CustomFontAdapter
import com.obdarel.sosonote.presentation.view.password.PasswordFragment
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** Custom font and password lock, reached from the main screen through Settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class, shadows = [FontAndPasswordTest.RecordingWebView::class])
class FontAndPasswordTest {
    /** Keeps every message the app hands to a page, in order. */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            sent += script
            super.evaluateJavascript(script, callback)
        }
    }

    /**
     * Shared by every RecordingWebView, so it spans screens and tests until a test clears it.
     */
    companion object { val sent = mutableListOf<String>() }

    private lateinit var content: ContentServer
    private lateinit var main: ActivityController<MainActivity2>
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("com.obdarel.sosonote.app", Context.MODE_PRIVATE)

    @Before
    fun start() {
        // Deleting default.realm gives each test an empty database.
        File(app.filesDir, "default.realm").delete()
        content = ContentServer.start(File("stubs/contentserver/data"), 0)
        main = startMain()
    }

    @After
    fun stop() {
        main.pause().stop().destroy()
        content.stop()
        stopKoin()
    }

    private fun startMain(): ActivityController<MainActivity2> {
        val controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        // main is assigned before page() runs, because page() reaches the fragment through main.
        main = controller
        idle()
        // page().ready() plays the page's ready signal; the idles around it let the activity
        // settle and react.
        page().ready()
        idle()
        return controller
    }

    private fun fragment() = main.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment

    private fun page() = shadowOf(fragment().binding.webView).getJavascriptInterface(WVJBWebView.INTERFACE_NAME) as WVJBWebView.PageInterface

    private fun sentTo(handler: String): List<JSONObject> = sent.map {
        // Each recorded script is WVJBBridge.receive with a JSON string literal; the literal is
        // unquoted and parsed before filtering by handlerName.
        JSONObject(JSONTokener(it.removePrefix("WVJBBridge.receive(").removeSuffix(")")).nextValue() as String)
    }.filter { it.getString("handlerName") == handler }

    private fun openSettings(): Pair<Intent, SettingsActivity> {
        // A click on the main screen's woodBgImageView opens Settings.
        fragment().binding.woodBgImageView.performClick()
        return startedBy(main.get(), SettingsActivity::class.java)
    }

    @Test
    fun chosenListedFontAndSizeReachTheEditorPage() {
        val (_, settings) = openSettings()
        tap(bindingOf<SettingsFragmentBinding>(settings).customFontText)
        val (_, fonts) = startedBy(settings, CustomFontActivity::class.java)
        val screen = bindingOf<FontListBinding>(fonts)
        val list = screen.fontRecycler
        val adapter = list.adapter as CustomFontAdapter
        // Waits until the font list's loaded items include dejavu_sans_mono.
        idleUntil { (0 until adapter.itemCount).any { adapter.currentList[it].fontFamily == "dejavu_sans_mono" } }
        val row = adapter.currentList.indexOfFirst { it.fontFamily == "dejavu_sans_mono" }
        // An exact 1080x1920 measure and layout make the RecyclerView bind its rows, so the font's
        // row has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val file = File(app.filesDir, "fonts/dejavu_sans_mono.ttf")
        // Picking the font stores a pref naming it and leaves a non-empty file under
        // filesDir/fonts.
        idleUntil { prefs.getString("key_custom_font", null)?.contains("dejavu_sans_mono") == true }
        assertTrue(file.length() > 0)
        screen.sizeSeekBar.progress = 9
        // Progress 9 on the size bar is stored as a font size of 20.
        assertEquals(20, prefs.getInt("key_font_size", 0))
        fonts.onBackPressed()
        settings.onBackPressed()

        // Clearing sent before the pause and resume leaves only the messages the main screen sends
        // on its return.
        sent.clear()
        main.pause().resume()
        idle()
        // The font is served from port 5050 under fonts/ with its file name.
        assertEquals("http://localhost:5050/fonts/dejavu_sans_mono.ttf", JSONObject(sentTo("setFontFace").last().getString("data")).getString("url"))
        assertEquals(20, JSONObject(sentTo("setFont").last().getString("data")).getInt("fontSize"))
    }

    /** Types a code on the password keypad the way a finger does, then lets the screen's delay pass. */
    private fun type(screen: PasswordActivity, code: String) {
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as PasswordFragment
        val keypad = fragment.binding.digitsView.binding
        val keys = listOf(keypad.key2, keypad.key3, keypad.key4, keypad.key5, keypad.key6, keypad.key7, keypad.key8, keypad.key9, keypad.key10, keypad.key11)
        // Each digit picks its key by KeyView.digit, e.g. '4' - '0' is 4; first throws if no key
        // has that digit.
        code.forEach { digit -> tap(keys.first { key: KeyView -> key.digit == digit - '0' }) }
        // 200 ms of main-looper time lets the screen's delayed handling of the code run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Opens the lock screen from Settings' password switch, types the code and hands its result back. */
    private fun switchPassword(vararg codes: String): Boolean {
        val (settingsIntent, settings) = openSettings()
        // The click starts PasswordActivity from Settings; each code passed is typed in turn, so
        // setting a password types it twice and removing it types it once.
        bindingOf<SettingsFragmentBinding>(settings).mboundView7.performClick()
        val (intent, lock) = startedBy(settings, PasswordActivity::class.java)
        codes.forEach { type(lock, it) }
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        // The lock screen's OK is handed to Settings with no data, and the switch is read after
        // Settings reacts.
        shadowOf(settings).receiveResult(intent, Activity.RESULT_OK, null)
        idle()
        val on = bindingOf<SettingsFragmentBinding>(settings).mboundView7.isChecked
        settings.onBackPressed()
        // Settings' own result is handed back to the main screen before the switch state is
        // returned.
        shadowOf(main.get()).receiveResult(settingsIntent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        return on
    }

    private fun restartMain() {
        // A fresh MainActivity2 shows whether the stored setting makes it ask for the code on
        // start.
        main.pause().stop().destroy()
        startMain()
    }

    @Test
    fun passwordSetInSettingsLocksTheMainScreenUntilRemoved() {
        assertTrue(switchPassword("1234", "1234"))
        restartMain()
        val asked = shadowOf(main.get()).nextStartedActivityForResult
        // With a password set, the restarted main screen starts the lock screen for result under
        // request code 3002.
        assertEquals(3002, asked.requestCode)
        val lock = Robolectric.buildActivity(PasswordActivity::class.java, asked.intent).setup().get()
        type(lock, "9999")
        // A wrong code leaves the lock screen open; the right one finishes it with RESULT_OK.
        assertFalse(lock.isFinishing)
        type(lock, "1234")
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        shadowOf(main.get()).receiveResult(asked.intent, Activity.RESULT_OK, null)

        // Removing the lock takes the code once and turns the switch off, after which the
        // restarted main screen starts no activity for result.
        assertFalse(switchPassword("1234"))
        restartMain()
        assertNull(shadowOf(main.get()).nextStartedActivityForResult)
    }
}
