package app.drive

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.data.local.AddOrUpdateNoteTransaction
import app.data.local.NoteLocalDataSource
import app.data.local.ThemeLocalDataSource
import database.RealmProvider
import io.realm.Realm
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.drive.DriveServer

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private lateinit var drive: DriveServer
    private lateinit var activity: FragmentActivity
    private lateinit var manager: DriveManager
    private lateinit var realmFile: File
    private val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.time

    @Before
    fun setUp() {
        drive = DriveServer(0)
        System.setProperty("sosonote.drive.url", drive.url())
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        activity = controller.get()
        manager = DriveManager(activity)
        controller.setup()
        realmFile = File(activity.filesDir, "default.realm").apply { delete() }
        Realm.init(activity)
        manager.requestSignIn()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, request.intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        System.clearProperty("sosonote.drive.url")
        drive.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    private fun note(): String? {
        val realm = RealmProvider.getRealm()
        return NoteLocalDataSource.findNoteByDate(realm, day)?.content.also { realm.close() }
    }

    @Test
    fun restoreBringsBackTheBackedUpNote() {
        val source = NoteLocalDataSource(ThemeLocalDataSource())
        RealmProvider.execute(AddOrUpdateNoteTransaction(source, day, "<p>kept</p>"))
        var backedUp: String? = null
        manager.uploadFile(realmFile, FileCreatedCallback { backedUp = it }) { throw it }
        idleUntil { backedUp != null }
        assertEquals("default.realm", backedUp)

        RealmProvider.execute(AddOrUpdateNoteTransaction(source, day, "<p>changed</p>"))
        var restored = false
        manager.downloadFile("default.realm", realmFile.path, { restored = true }) { throw it }
        idleUntil { restored }
        assertEquals("<p>kept</p>", note())
    }

    @Test
    fun restoreWithoutBackupReportsIt() {
        var error: Exception? = null
        manager.downloadFile("default.realm", realmFile.path, { throw AssertionError("restored") }) { error = it }
        idleUntil { error != null }
        assertTrue(error is FileNotFoundException)
    }
}
