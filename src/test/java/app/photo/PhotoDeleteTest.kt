package app.photo

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.data.local.AddPhotosTransaction
import app.data.local.NoteLocalDataSource
import app.data.local.ThemeLocalDataSource
import app.drive.CreateDirectoryCallable
import app.drive.DriveManager
import app.drive.UploadFileCallable
import app.theme.repository.NoteRepository
import app.viewmodel.PhotoViewModel
import com.obdarel.sosonote.domain.model.PhotoItem
import database.RealmProvider
import io.realm.Realm
import java.io.File
import java.util.Date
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
class PhotoDeleteTest {
    private lateinit var drive: DriveServer
    private lateinit var activity: FragmentActivity
    private lateinit var manager: DriveManager
    private val day = Date(1709596800000L)

    @Before
    fun setUp() {
        drive = DriveServer(0)
        System.setProperty("sosonote.drive.url", drive.url())
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        activity = controller.get()
        manager = DriveManager(activity)
        controller.setup()
        manager.requestSignIn()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, request.intent)
        shadowOf(Looper.getMainLooper()).idle()
        File(activity.filesDir, "default.realm").delete()
        Realm.init(activity)
    }

    @After
    fun tearDown() {
        System.clearProperty("sosonote.drive.url")
        drive.stop()
    }

    private fun photosOnDrive(): List<String> =
        manager.driveService!!.drive.files().list().setSpaces("appDataFolder")
            .setQ("mimeType = 'image/jpeg'").execute().files.map { it.name }

    @Test
    fun deletedPhotoLeavesDriveAndNote() {
        val service = manager.driveService!!
        val folderId = CreateDirectoryCallable(service, manager.folderName).call() as String
        val image = File(activity.cacheDir, "p1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        UploadFileCallable(false, image, folderId, "image/jpeg", service).call()
        val source = NoteLocalDataSource(ThemeLocalDataSource())
        RealmProvider.execute(AddPhotosTransaction(source, day, "p1"))
        RealmProvider.execute(AddPhotosTransaction(source, day, "p2"))
        assertEquals(listOf("p1"), photosOnDrive())

        // What PhotoDetailActivity does on delete: the note first, then Drive from the photo event.
        val viewModel = PhotoViewModel(NoteRepository(source))
        var deleted = false
        viewModel.photoEvent.observe(activity) { photo ->
            manager.deleteJpgFile(photo.id, { deleted = true }, { throw it })
        }
        viewModel.savePhotoEdit(PhotoItem("p1", day), day)
        for (i in 0 until 200) {
            if (deleted) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(deleted)
        assertTrue(viewModel.isEdited)
        assertEquals(emptyList<String>(), photosOnDrive())
        val realm = RealmProvider.getRealm()
        val note = NoteLocalDataSource.findNoteByDate(realm, day)
        assertEquals(listOf("p2"), note!!.photos.map { it.id })
        realm.close()
    }
}
