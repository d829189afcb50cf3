/*
 * Runs a Ktor Netty server on port 5050, built from ServerModule with a Robolectric
 * FragmentActivity and a ServerEngineHolder. It also starts a DriveServer whose url is put in the
 * sosonote.drive.url system property. The tests then fetch over HTTP a font from files/fonts and a
 * photo from the Drive photos folder, and check resizing and error codes. putPhoto signs in and
 * uploads first, so every photo test has p1 to read.
 */
package app.drive

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.theme.repository.EmptyService
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.EngineAPI
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.drive.DriveServer

@OptIn(EngineAPI::class)
@RunWith(RobolectricTestRunner::class)
class LocalServerTest {
    private lateinit var drive: DriveServer
    private lateinit var activity: FragmentActivity
    private lateinit var holder: ServerEngineHolder
    private lateinit var engine: ApplicationEngine

    @Before
    fun startServers() {
        // The property is set before Koin, the activity and the DriveManager are created, so
        // anything they read while being built sees this url.
        drive = DriveServer(0)
        System.setProperty("sosonote.drive.url", drive.url())
        // Koin holds a single EmptyService; the photo test reads the holder's cache as that type
        // and checks its map.
        startKoin { modules(module { single { EmptyService() } }) }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        activity = controller.get()
        holder = ServerEngineHolder()
        holder.driveManager = DriveManager(activity)
        controller.setup()
        engine = embeddedServer(Netty, 5050, module = ServerModule(activity, holder)).start()
    }

    @After
    fun stopServers() {
        // Teardown runs in reverse order of setup; stop(0, 0) gives no grace period and no
        // timeout.
        engine.stop(0, 0)
        stopKoin()
        // Clears the property so later tests do not see this server's url.
        System.clearProperty("sosonote.drive.url")
        drive.stop()
    }

    /**
     * Each call opens a fresh connection; reading responseCode or the stream sends the request.
     */
    private fun get(path: String): HttpURLConnection =
        URL("http://127.0.0.1:5050$path").openConnection() as HttpURLConnection

    /** Signs in through the app's launcher, then puts a 400x300 JPEG named p1 into Drive's photos folder. */
    private fun putPhoto() {
        val manager = holder.driveManager!!
        manager.requestSignIn()
        // The sign-in intent the manager launched is answered with RESULT_OK and the same intent
        // as data.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, request.intent)
        // Draining the main looper runs the result callback before driveService is read below.
        shadowOf(Looper.getMainLooper()).idle()
        val image = File(activity.cacheDir, "p1.jpg")
        // A blank 400x300 image is written as JPEG, giving a 4:3 photo for the resize check.
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", image)
        val service = manager.driveService!!
        // The folder is created under the manager's folderName, and its id, returned by call(), is
        // where the image is uploaded.
        val folderId = CreateDirectoryCallable(service, manager.folderName).call() as String
        UploadFileCallable(false, image, folderId, "image/jpeg", service).call()
    }

    @Test
    fun fontComesFromFilesFonts() {
        val fonts = File(activity.filesDir, "fonts").apply { mkdirs() }
        val bytes = byteArrayOf(0, 1, 0, 0, 42)
        // The body is compared byte for byte, so the server must send the file unchanged, with a
        // ttf content type.
        File(fonts, "pen.ttf").writeBytes(bytes)
        val connection = get("/fonts/pen.ttf")
        assertEquals(200, connection.responseCode)
        assertEquals("application/x-font-ttf", connection.contentType)
        assertArrayEquals(bytes, connection.inputStream.readBytes())
    }

    @Test
    fun photoComesFromDrivePhotosFolderAndIsCached() {
        putPhoto()
        val connection = get("/photos/p1")
        assertEquals(200, connection.responseCode)
        assertEquals("image/jpeg", connection.contentType)
        val image = ImageIO.read(ByteArrayInputStream(connection.inputStream.readBytes()))
        assertEquals(400, image.width)
        // One fetch leaves exactly p1 in the cache.
        assertEquals(setOf("p1"), (holder.cacheLazy.value as EmptyService).map.keys)
    }

    @Test
    fun resizeScalesDownToWidth() {
        putPhoto()
        val image = ImageIO.read(get("/photos/p1/resize/200").inputStream)
        // Scaling keeps the 4:3 ratio: 300 * 200 / 400 = 150.
        assertEquals(200, image.width)
        assertEquals(150, image.height)
    }

    @Test
    fun missingPhotoIs404AndBadWidthIs500() {
        putPhoto()
        // An unknown photo name gives 404; a width that is not a number gives 500.
        assertEquals(404, get("/photos/none").responseCode)
        assertEquals(500, get("/photos/p1/resize/wide").responseCode)
    }
}
