/*
 * Checks the photo flow end to end: a picked image is uploaded to the drive server, stored on the
 * selected day's note in Realm and shown in the main screen's strip, and the detail screen can
 * delete it or save it to the gallery. addPhoto must run first in each test because it builds the
 * main activity and sets fragment, which photosOnDrive, photosInNote and openDetail all read.
 * Results from started activities are handed back by hand through Robolectric shadows. idleUntil
 * polls the main looper while the app's work completes.
 */
package app.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.content.DialogInterface
import android.view.MotionEvent
import androidx.core.view.children
import app.binding.TextPairBinding
import app.data.local.NoteLocalDataSource
import app.editor.main.MainActivity2
import app.editor.main.MainFragment
import app.photo.ui.PhotoOptionSheet
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.presentation.view.photo.PhotoDetailActivity
import com.obdarel.sosonote.pro.R
import contentserver.ContentServer
import database.RealmProvider
import editor.toolbar.PhotoTool
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.drive.DriveServer

@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class PhotoJobsTest {
    private lateinit var content: ContentServer
    private lateinit var drive: DriveServer
    private lateinit var main: ActivityController<MainActivity2>
    private lateinit var fragment: MainFragment
    private lateinit var detailIntent: Intent

    @Before
    fun startServers() {
        content = ContentServer.start(File("stubs/contentserver/data"), 0)
        drive = DriveServer(0)
        // The drive server's URL goes into this system property, which stop clears so it does not
        // reach other tests.
        System.setProperty("sosonote.drive.url", drive.url())
    }

    @After
    fun stop() {
        // main is only set once addPhoto runs, so the check keeps teardown from failing on an
        // unset property.
        if (::main.isInitialized) main.pause().stop().destroy()
        content.stop()
        drive.stop()
        System.clearProperty("sosonote.drive.url")
        stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) {
        // At most 300 rounds of about 20 ms, roughly six seconds; on timeout it returns quietly
        // and the caller's assertion reports the failure.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun photosOnDrive(): List<String> =
        fragment.googleApiManager.driveService!!.drive.files().list().setSpaces("appDataFolder")
            .setQ("mimeType = 'image/jpeg'").execute().files.map { it.name }

    private fun photosInNote(): List<String> {
        val realm = RealmProvider.getRealm()
        val note = NoteLocalDataSource.findNoteByDate(realm, fragment.editorViewModel.selectedDay.value!!.date)
        // A day with no note gives an empty list; the Realm instance is closed after the ids are
        // read.
        return (note?.photos?.map { it.id } ?: emptyList()).also { realm.close() }
    }

    /** On the main screen: tap the photo tool, sign in through the dialog, pick a 400x300 image. */
    private fun addPhoto(): String {
        main = Robolectric.buildActivity(MainActivity2::class.java).setup()
        val activity = main.get()
        shadowOf(Looper.getMainLooper()).idle()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment
        // The photo tool is found among the toolbar's children and given a lone ACTION_UP, then
        // the sign-in dialog is confirmed.
        fragment.binding.toolLayout.binding.scrollContainer.children.first { it is PhotoTool }
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // The sign-in activity is answered with RESULT_OK and its own intent as data.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent)
        shadowOf(Looper.getMainLooper()).idle()
        val image = File(activity.cacheDir, "picked.jpg")
        // A blank 400x300 JPEG in the cache directory is the image handed back to the content
        // picker.
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", image)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idleUntil { fragment.horizontalPhotoAdapter.items.isNotEmpty() }
        // single fails unless exactly one photo is in the strip.
        return fragment.horizontalPhotoAdapter.items.single().id
    }

    /** Taps the strip's thumbnail and builds the detail screen from the started intent. */
    private fun openDetail(): ActivityController<PhotoDetailActivity> {
        val strip = fragment.binding.recyclerView
        // Without a measure and a 1000x300 layout the RecyclerView has no child views to click; a
        // measure spec of 0 is unspecified with size 0.
        strip.measure(0, 0); strip.layout(0, 0, 1000, 300)
        strip.getChildAt(0).performClick()
        // The started intent is kept so the delete test can hand the detail screen's result back
        // under it.
        detailIntent = shadowOf(main.get()).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(PhotoDetailActivity::class.java, detailIntent).setup()
    }

    /** Taps the info button and returns the options sheet it opens. */
    private fun options(detail: PhotoDetailActivity): TextPairBinding {
        detail.binding.infoButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single asserts that the info button opened exactly one options sheet.
        return detail.supportFragmentManager.fragments.filterIsInstance<PhotoOptionSheet>().single().binding
    }

    @Test
    fun pickedImageGoesToDriveNoteAndStrip() {
        val id = addPhoto()
        assertEquals(listOf(id), photosOnDrive())
        assertEquals(listOf(id), photosInNote())
        assertTrue(fragment.horizontalPhotoAdapter.isEnabled)
        // The resize endpoint scales the 400-pixel-wide picture down to 200.
        assertEquals(200, ImageIO.read(URL("http://localhost:5050/photos/$id/resize/200")).width)
    }

    @Test
    fun detailDeletesPhotoFromDriveAndNote() {
        addPhoto()
        val detail = openDetail()
        options(detail.get()).deleteTextView.performClick()
        // Waits both for the drive file to go and for the view model's loading flag to clear, so
        // the note check below runs after the delete ends.
        idleUntil { photosOnDrive().isEmpty() && !detail.get().viewModel.loading.value!! }
        assertEquals(emptyList<String>(), photosOnDrive())
        assertEquals(emptyList<String>(), photosInNote())
        detail.get().onBackPressed()
        val result = shadowOf(detail.get())
        // The detail screen's result is passed to the main screen as if the detail screen had
        // returned, which empties the strip.
        shadowOf(main.get()).receiveResult(detailIntent, result.resultCode, result.resultIntent)
        idleUntil { fragment.horizontalPhotoAdapter.items.isEmpty() }
        assertEquals(0, fragment.horizontalPhotoAdapter.itemCount)
        detail.pause().stop().destroy()
    }

    @Test
    fun detailSavesPhotoToGallery() {
        val id = addPhoto()
        val detail = openDetail()
        val resolver = shadowOf(detail.get().contentResolver)
        options(detail.get()).saveTextView.performClick()
        idleUntil { resolver.insertStatements.isNotEmpty() }
        // single requires exactly one insert: into the external images collection, named with the
        // photo id.
        val row = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals(id, row.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        detail.pause().stop().destroy()
    }
}
