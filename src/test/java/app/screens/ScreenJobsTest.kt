/*
 * Drives backup and restore, the theme store and the Settings screen from the main screen. A drive
 * server and a content server are running, and the default.realm file is deleted first. The tests
 * play the page themselves: sentToPage decodes only the last script the WebView evaluated, and
 * answerGetHtml replies to a getHTML call. So a note is written by pausing the main screen,
 * answering its getHTML and waiting until Realm holds the HTML. Each started activity's result is
 * handed back by hand to the screen that started it, in the order those screens close, and each
 * step waits on a view model value before the next.
 */
package app.screens

import testing.bindingOf
import testing.idle
import testing.idleUntil
import testing.startedBy
import testing.tap
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding.SettingsBindingImpl
import app.binding.SettingsFragmentBinding
import app.data.local.NoteLocalDataSource
import app.editor.main.MainActivity2
import app.editor.main.MainFragment
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.presentation.view.settings.BackupRestoreActivity
import com.obdarel.sosonote.presentation.view.settings.SettingsActivity
import com.obdarel.sosonote.presentation.view.theme.ThemeStoreActivity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import themestore.ThemePageFragment
import com.obdarel.sosonote.presentation.widgets.WVJBWebView
import com.obdarel.sosonote.pro.R
import contentserver.ContentServer
import database.RealmProvider
import java.io.File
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.drive.DriveServer

/** The Settings-side jobs, driven from the main screen as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class ScreenJobsTest {
    private lateinit var content: ContentServer
    private lateinit var drive: DriveServer
    private lateinit var main: ActivityController<MainActivity2>

    @Before
    fun start() {
        // A deleted default.realm gives each test an empty database, so no note is left from an
        // earlier test.
        File(RuntimeEnvironment.getApplication().filesDir, "default.realm").delete()
        drive = DriveServer(0)
        // The drive server's URL goes into this system property until stop clears it.
        System.setProperty("sosonote.drive.url", drive.url())
        content = ContentServer.start(File("stubs/contentserver/data"), 0)
        main = Robolectric.buildActivity(MainActivity2::class.java).setup()
        idle()
        page().ready()
        idle()
    }

    @After
    fun stop() {
        main.pause().stop().destroy()
        content.stop()
        drive.stop()
        System.clearProperty("sosonote.drive.url")
        stopKoin()
    }

    private fun fragment() = main.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment

    private fun page() = shadowOf(fragment().binding.webView).getJavascriptInterface(WVJBWebView.INTERFACE_NAME) as WVJBWebView.PageInterface

    /** The message the main screen last handed to the page. */
    private fun sentToPage(): JSONObject {
        // Only the last evaluated script is read, so callers must look before the app sends
        // anything else.
        val call = shadowOf(fragment().binding.webView).lastEvaluatedJavascript
        // The argument is a JSON string literal; nextValue unquotes it and the text is parsed as
        // the message.
        return JSONObject(JSONTokener(call.removePrefix("WVJBBridge.receive(").removeSuffix(")")).nextValue() as String)
    }

    private fun storedNote(): String? {
        val realm = RealmProvider.getRealm()
        // Reads the note stored for the view model's selected date; null when that day has no
        // note.
        return NoteLocalDataSource.findNoteByDate(realm, fragment().editorViewModel.selectedDate()!!)?.content.also { realm.close() }
    }

    /** The page answers the main screen's getHTML call with the note it holds. */
    private fun answerGetHtml(html: String) {
        val getHtml = sentToPage()
        // Fails unless the last message was a getHTML call; the reply carries its callbackId as
        // responseId.
        assertEquals("getHTML", getHtml.getString("handlerName"))
        page().send(JSONObject().put("responseId", getHtml.getString("callbackId")).put("responseData", html).toString())
    }

    /** Types a note: leaving the screen makes it ask the page for its HTML, which the page answers. */
    private fun writeNote(html: String) {
        // Pausing the main screen makes it ask the page for its HTML; the answer is saved to Realm
        // before the screen resumes.
        main.pause()
        answerGetHtml(html)
        idleUntil { storedNote() == html }
        main.resume()
    }

    private fun openSettings(): Pair<Intent, SettingsActivity> {
        fragment().binding.woodBgImageView.performClick()
        return startedBy(main.get(), SettingsActivity::class.java)
    }

    private fun confirm() {
        // Idling first lets the dialog appear before its positive button is clicked.
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun backupThenRestoreBringsTheFirstNoteBackOnTheMainScreen() {
        writeNote("<p>first note</p>")
        val (settingsIntent, settings) = openSettings()
        tap(bindingOf<SettingsFragmentBinding>(settings).backupRestoreText)
        val (backupIntent, backup) = startedBy(settings, BackupRestoreActivity::class.java)
        val screen = bindingOf<SettingsBindingImpl>(backup)
        // The action button starts sign-in, which is answered with RESULT_OK before the rows are
        // used.
        tap(screen.actionButton)
        val signIn = shadowOf(backup).nextStartedActivityForResult.intent
        shadowOf(backup).receiveResult(signIn, Activity.RESULT_OK, signIn)
        idleUntil { backup.viewModel.signedIn.value == true }

        // Restoring before any backup exists only shows the no-backup toast.
        tap(screen.restoreRow.root)
        confirm()
        idleUntil { ShadowToast.getTextOfLatestToast() == backup.getString(R.string.settings_no_backup) }
        assertEquals(backup.getString(R.string.settings_no_backup), ShadowToast.getTextOfLatestToast())

        tap(screen.backupRow.root)
        confirm()
        idleUntil { ShadowToast.getTextOfLatestToast() == backup.getString(R.string.settings_backup_done) }
        assertEquals(backup.getString(R.string.settings_backup_done), ShadowToast.getTextOfLatestToast())
        // The note is changed after the backup so the restore below has something to undo.
        writeNote("<p>changed</p>")
        tap(screen.restoreRow.root)
        confirm()
        idleUntil { backup.viewModel.dbRestored.value == true }
        // The restore puts the backed-up first note back in Realm.
        assertEquals("<p>first note</p>", storedNote())

        backup.onBackPressed()
        // Results go back in closing order: the backup screen's to Settings, then Settings' to the
        // main screen.
        shadowOf(settings).receiveResult(backupIntent, shadowOf(backup).resultCode, shadowOf(backup).resultIntent)
        settings.onBackPressed()
        shadowOf(main.get()).receiveResult(settingsIntent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        // Later layout passes send other calls, so the page's messages are read one task at a time.
        val looper = shadowOf(Looper.getMainLooper())
        var tries = 0
        // At most 1000 more rounds: a busy looper runs one task, and an idle one sleeps 10 ms for
        // work off the main thread.
        while (sentToPage().getString("handlerName") != "setHTML" && tries++ < 1000) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        assertEquals("setHTML", sentToPage().getString("handlerName"))
        assertTrue(sentToPage().toString(), sentToPage().getString("data").contains("first note"))
    }

    /** Opens the theme store from the main screen's theme image, picks a theme ("pink" is not stored yet) and goes back. */
    private fun pickInStore(name: String = "pink"): Pair<Intent, ThemeStoreActivity> {
        fragment().binding.woodForegroundImageView.performClick()
        // peek leaves the started intent in place for startedBy to take.
        idleUntil { shadowOf(main.get()).peekNextStartedActivityForResult() != null }
        val (storeIntent, store) = startedBy(main.get(), ThemeStoreActivity::class.java)
        // Matches the store page whose theme argument carries the wanted name.
        val isPicked = { it: androidx.fragment.app.Fragment -> it is ThemePageFragment && it.requireArguments().getParcelable<com.obdarel.sosonote.domain.model.SimpleTheme>("theme")?.name == name }
        idleUntil { store.supportFragmentManager.fragments.any(isPicked) }
        val page = store.supportFragmentManager.fragments.first(isPicked)
        // Clicking the page's thumbnail picks the theme, after which changedTheme turns true.
        DataBindingUtil.getBinding<app.binding.ThemeSelectBinding>(page.requireView())!!.thumbnailImageView.performClick()
        idleUntil { store.viewModel.changedTheme.value == true }
        store.onBackPressed()
        return storeIntent to store
    }

    /**
     * The main layout's background colour; the cast fails if the background is not a
     * ColorDrawable.
     */
    private fun mainBackground() = (bindingOf<app.binding.ViewModelBindingBase>(main.get()).layout.background as ColorDrawable).color

    /** The main screen moves to the day; the page answers for the note it leaves. */
    private fun selectDay(day: CalendarDay, leftNote: String) {
        // onDateSelected is called directly with selected true, instead of tapping a calendar
        // cell.
        fragment().onDateSelected(fragment().binding.calendarLayout.calendarView, day, true)
        // The day left behind gets its note through this getHTML answer.
        answerGetHtml(leftNote)
        idleUntil { fragment().editorViewModel.selectedDay.value == day }
    }

    @Test
    fun themeStorePicksAThemeThatIsStoredSetOnTheDayAndDrawn() {
        val (storeIntent, store) = pickInStore()
        // The picked theme is stored by name and named in the store's result extra
        // selected_theme_name.
        assertTrue(store.viewModel.themeRepository.getTheme("pink") != null)
        assertEquals("pink", shadowOf(store).resultIntent.getStringExtra("selected_theme_name"))
        shadowOf(main.get()).receiveResult(storeIntent, shadowOf(store).resultCode, shadowOf(store).resultIntent)
        // Once the main screen receives the store's result, its theme and colours follow.
        idleUntil { fragment().editorViewModel.theme.value?.name == "pink" }
        assertEquals(android.graphics.Color.parseColor("#fbeef2"), mainBackground())
        val calendar = fragment().binding.calendarLayout.calendarView.background as GradientDrawable
        // The calendar's GradientDrawable colour changes with the theme too.
        assertEquals(android.graphics.Color.parseColor("#fdf5f8"), calendar.color!!.defaultColor)

        // Saving the note stores "pink" for the day; another pick still becomes the day's theme.
        writeNote("<p>a pink day</p>")
        val (secondIntent, second) = pickInStore("default")
        shadowOf(main.get()).receiveResult(secondIntent, shadowOf(second).resultCode, shadowOf(second).resultIntent)
        idleUntil { fragment().editorViewModel.theme.value?.name == "default" }
        assertEquals(android.graphics.Color.parseColor("#edebe7"), mainBackground())
        val today = CalendarDay.today()
        // Moving to tomorrow answers today's getHTML with the pink note; moving back answers
        // tomorrow's with an empty one.
        selectDay(CalendarDay.from(Calendar.getInstance().apply { add(Calendar.DATE, 1) }), "<p>a pink day</p>")
        selectDay(today, "")
        // The day's stored style must name default after the second pick.
        idleUntil { fragment().editorViewModel.noteWithStyle.value?.second?.theme?.name == "default" }
        assertEquals("default", fragment().editorViewModel.theme.value?.name)
    }

    @Test
    fun settingsShowsVersionAndLockStartsItsLinksAndReturnsTheBasicTheme() {
        // The pick is not handed to the main screen here; the later request 3002 result is what
        // changes its theme.
        pickInStore()
        val (settingsIntent, settings) = openSettings()
        idle()
        val screen = bindingOf<SettingsFragmentBinding>(settings)
        // Settings shows version 1.0 and the password off.
        assertEquals("1.0", settings.viewModel.version.value)
        assertEquals(false, settings.viewModel.passwordEnabled.value)
        // Each row must start an activity whose data is that row's URL string resource.
        for ((row, url) in listOf(screen.privacyPolicyText to R.string.url_private_policy, screen.instagramText to R.string.url_instagram,
                screen.downloadBackgroundText to R.string.url_download_bg, screen.licenseText to R.string.url_android_license)) {
            tap(row)
            assertEquals(settings.getString(url), shadowOf(settings).nextStartedActivity.dataString)
        }
        tap(screen.shareText)
        val share = shadowOf(settings).nextStartedActivity
        // The share row may start a chooser or a plain send intent.
        assertTrue(share.toString(), share.action == Intent.ACTION_CHOOSER || share.action == Intent.ACTION_SEND)
        // Log out signs the Google account out.
        settings.googleApiManager.requestSignIn()
        val signIn = shadowOf(settings).nextStartedActivityForResult.intent
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, signIn)
        assertTrue(settings.googleApiManager.isSignedIn())
        tap(screen.logoutText)
        idleUntil { !settings.googleApiManager.isSignedIn() }
        assertEquals(false, settings.googleApiManager.isSignedIn())
        // The theme store's answer to Settings (request 3002) makes "pink" the basic theme, which goes back to the main screen.
        shadowOf(settings).callOnActivityResult(3002, Activity.RESULT_OK, Intent().putExtra("selected_theme_name", "pink"))
        // changedTheme turning true shows that Settings took pink as the basic theme.
        idleUntil { settings.viewModel.changedTheme.value == true }
        settings.onBackPressed()
        // Settings' result carries the change back to the main screen, whose background then takes
        // pink's colour.
        shadowOf(main.get()).receiveResult(settingsIntent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        idleUntil { fragment().editorViewModel.theme.value?.name == "pink" }
        assertEquals(android.graphics.Color.parseColor("#fbeef2"), mainBackground())
    }
}
