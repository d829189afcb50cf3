package extensions

import android.content.Context
import app.util.ContextUtils
import com.obdarel.sosonote.pro.R

/** Tells the user that something went wrong; the error itself goes to the log. */
fun showErrorToast(context: Context, error: Throwable) {
    timber.log.Timber.e(error)
    ContextUtils.showToast(context, R.string.message_common_error)
}
