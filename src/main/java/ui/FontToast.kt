package ui

import android.content.Context
import android.widget.Toast
import com.obdarel.sosonote.pro.R

/**
 * Tells the user that the fonts could not be loaded or downloaded.
 */
object FontToast {

    @JvmStatic
    fun show(context: Context, throwable: Throwable) {
        Toast.makeText(context, R.string.message_common_error, Toast.LENGTH_SHORT).show()
    }
}
