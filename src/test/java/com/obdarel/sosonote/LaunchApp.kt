package com.obdarel.sosonote

import android.os.Looper
import app.editor.main.MainActivity2
import com.obdarel.sosonote.view.MainActivity
import contentserver.ContentServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.drive.DriveServer

/**
 * The start command's runner, not a test (surefire does not pick it up): starts the Drive and
 * content-server stand-ins, then the app under Robolectric, and keeps it running for -Dapp.seconds
 * (default 60). -Dapp.launcher=true starts the launcher, whose licence check refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class LaunchApp {
    @Test
    fun run() {
        val drive = DriveServer(Integer.getInteger("drive.port", 5051))
        System.setProperty("sosonote.drive.url", drive.url())
        val content = ContentServer.start(File("stubs/contentserver/data"), Integer.getInteger("content.port", 5052))
        val activity = if (java.lang.Boolean.getBoolean("app.launcher")) MainActivity::class.java else MainActivity2::class.java
        val controller = Robolectric.buildActivity(activity).setup()
        println("App started (${activity.simpleName}): local server http://localhost:5050/, Drive ${drive.url()}, content ${content.baseUrl}")
        val end = System.currentTimeMillis() + 1000L * Integer.getInteger("app.seconds", 60)
        while (System.currentTimeMillis() < end && !controller.get().isFinishing) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        println(if (controller.get().isFinishing) "The app closed." else "Time is up: stopping the app.")
        controller.pause().stop().destroy()
        content.stop()
        drive.stop()
    }
}
