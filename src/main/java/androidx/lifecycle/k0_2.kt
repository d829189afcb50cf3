package androidx.lifecycle

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * The app's status bar helper, under the name its callers use.
 */
object k0_2 {

    /**
     * Colours the status bar; light asks for dark status bar icons (Android 6 and later).
     */
    @JvmStatic
    @JvmOverloads
    fun a0(activity: Activity, color: Int, light: Boolean = false) {
        val window = activity.window
        window.statusBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val flags = decorView.systemUiVisibility
            decorView.systemUiVisibility = if (light) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
