/*
 * Closes the main screen unless the licence check allows it. onCreate builds
 * LicenseLifecycleCallbacks around an inner LicenseCallback, registers it with the application and
 * starts the check, and onDestroy unregisters it. A refusal and an application error are handled
 * the same way: a dialog that back cannot dismiss, whose OK button finishes the activity.
 */
package com.obdarel.sosonote.view

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.drive.LicenseLifecycleCallbacks
import app.editor.main.MainActivity2
import com.google.android.vending.licensing.LicenseCheckerCallback
import com.obdarel.sosonote.pro.R
import io.ktor.server.engine.EngineAPI
import io.ktor.util.KtorExperimentalAPI

/**
 * The launcher: the main screen, which closes unless the licence check allows it.
 */
@EngineAPI
@KtorExperimentalAPI
class MainActivity : MainActivity2() {

    private lateinit var licenseCallbacks: LicenseLifecycleCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        licenseCallbacks = LicenseLifecycleCallbacks(this, LicenseCallback())
        application.registerActivityLifecycleCallbacks(licenseCallbacks)
        licenseCallbacks.licenseChecker.checkAccess(licenseCallbacks.licenseCallback)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so that the application drops these callbacks when
        // this activity goes.
        application.unregisterActivityLifecycleCallbacks(licenseCallbacks)
        super.onDestroy()
    }

    /** Allowed: the app goes on. Refused or failed: the user is told and the app closes. */
    inner class LicenseCallback : LicenseCheckerCallback {
        override fun allow(reason: Int) = Unit

        override fun dontAllow(reason: Int) = refuse()

        override fun applicationError(errorCode: Int) = refuse()

        private fun refuse() {
            // A result that comes after the activity has begun finishing shows no dialog.
            if (isFinishing) return
            AlertDialog.Builder(this@MainActivity)
                .setMessage(R.string.message_not_licensed)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
        }
    }
}
