package ui

import android.app.Activity
import android.os.Build
import android.view.View
import com.obdarel.sosonote.data.source.model.ThemeResource

/**
 * The status bar of the app's screens.
 */
object StatusBar {

    /**
     * Colours the status bar; light asks for dark status bar icons (Android 6 and later).
     */
    @JvmStatic
    @JvmOverloads
    fun setColor(activity: Activity, color: Int, light: Boolean = false) {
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

    /**
     * Whether the theme is a light one, which wants dark status bar icons.
     */
    @JvmStatic
    fun isLight(theme: ThemeResource): Boolean = theme.mode == "light"
}
