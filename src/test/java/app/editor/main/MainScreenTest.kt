/*
 * Starts the main screens under Robolectric with a content server running and checks what opens
 * first. MainActivity2 shows the current month in its title and serves files from its files
 * directory over a local HTTP server. The launcher's MainActivity shows a dialog whose positive
 * button finishes it. Each test tears its activity down in a finally block, so a failed assertion
 * still stops the activity and its server before the content server and Koin are stopped.
 */
package app.editor.main

import android.content.Intent
import android.os.Looper
import app.drive.ServerEngineHolder
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.view.MainActivity
import contentserver.ContentServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class MainScreenTest {
    private lateinit var content: ContentServer

    @Before
    fun startContentServer() {
        content = ContentServer.start(File("stubs/contentserver/data"), 0)
    }

    @After
    fun stop() {
        content.stop()
        // stopKoin clears the global Koin context so the next test's application does not find one
        // already running.
        stopKoin()
    }

    @Test
    fun mainScreenOpensOnTodayWithItsLocalServer() {
        val controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        try {
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = activity.supportFragmentManager.findFragmentById(com.obdarel.sosonote.pro.R.id.fragment_container) as MainFragment
            val title = fragment.binding.monthTitleView.binding.titleView
            // The title is the current month name and year in US-locale capitals.
            assertEquals(SimpleDateFormat("MMMM yyyy", Locale.US).format(Date()).uppercase(Locale.US), title.text.toString())
            File(activity.filesDir, "fonts").mkdirs()
            // Three bytes written under filesDir/fonts are fetched back from port 5050 as
            // fonts/pen.ttf, so a 200 shows the server reads the activity's files directory.
            File(activity.filesDir, "fonts/pen.ttf").writeBytes(byteArrayOf(1, 2, 3))
            val connection = URL("http://127.0.0.1:5050/fonts/pen.ttf").openConnection() as HttpURLConnection
            assertEquals(200, connection.responseCode)
            // It answers on this device alone.
            assertEquals("127.0.0.1", ReflectionHelpers.getField<ServerEngineHolder>(activity, "server").engine.environment.connectors.single().host)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun launcherIsRefusedByTheLicenceCheck() {
        val app = RuntimeEnvironment.getApplication()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The launcher intent for this package resolves to MainActivity, not MainActivity2.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(home, 0)!!.activityInfo.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // The dialog's positive button is what ends the activity, as isFinishing then shows.
            dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(controller.get().isFinishing)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
