package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers on a Context.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * Shows the string resource as a short toast.
     */
    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message as a short toast.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
