package com.obdarel.sosonote

import android.app.Activity
import android.os.Looper
import app.drive.CreateDirectoryCallable
import app.drive.UploadFileCallable
import app.editor.main.MainActivity2
import app.editor.main.MainFragment
import com.obdarel.sosonote.pro.R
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
 * content-server stand-ins, then the app under Robolectric, and keeps it running for -Dapp.seconds.
 * -Dapp.launcher=true starts the launcher, whose licence check refuses; -Dapp.signIn=true signs the
 * local account in, as a user accepting the sign-in screen would; -Dapp.photo=FILE.jpg also puts that
 * photo into Drive's photos folder (its id is the file name without extension).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class LaunchApp {
    @Test
    fun run() {
        val drive = DriveServer(Integer.getInteger("drive.port", 5051))
        System.setProperty("sosonote.drive.url", drive.url())
        val content = ContentServer.start(File("stubs/contentserver/data"), Integer.getInteger("content.port", 5052))
        val type = if (java.lang.Boolean.getBoolean("app.launcher")) MainActivity::class.java else MainActivity2::class.java
        val controller = Robolectric.buildActivity(type).setup()
        val activity = controller.get()
        val photo = System.getProperty("app.photo").orEmpty()
        if (java.lang.Boolean.getBoolean("app.signIn") || photo.isNotEmpty()) signIn(activity)
        if (photo.isNotEmpty()) putPhoto(activity, File(photo))
        println("App started (${type.simpleName}): local server http://localhost:5050/, Drive ${drive.url()}, content ${content.baseUrl}")
        println("The app's files folder: ${activity.filesDir} (fonts go into its fonts folder)")
        val end = System.currentTimeMillis() + 1000L * Integer.getInteger("app.seconds", 60)
        while (System.currentTimeMillis() < end && !activity.isFinishing) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        println(if (activity.isFinishing) "The app closed." else "Time is up: stopping the app.")
        controller.pause().stop().destroy()
        content.stop()
        drive.stop()
    }

    private fun signIn(activity: Activity) {
        val fragment = (activity as MainActivity2).supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment
        fragment.googleApiManager.requestSignIn()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, request.intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun putPhoto(activity: Activity, image: File) {
        val fragment = (activity as MainActivity2).supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment
        val manager = fragment.googleApiManager
        val service = manager.driveService!!
        val folderId = CreateDirectoryCallable(service, manager.folderName).call() as String
        UploadFileCallable(false, image, folderId, "image/jpeg", service).call()
        println("Photo ${image.nameWithoutExtension} is in Drive's photos folder: http://localhost:5050/photos/${image.nameWithoutExtension}")
    }
}
