package a6;

import android.app.Activity;

import app.util.ContextUtils;
import com.obdarel.sosonote.pro.R;

import timber.log.Timber;

/**
 * Reports a failed user action: the error is logged and the screen shows the common error message.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(Activity activity, Exception e) {
        Timber.e(e);
        ContextUtils.showToast(activity, R.string.message_common_error);
    }
}
