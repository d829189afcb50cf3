package util;

import android.content.res.Resources;

/**
 * The app's dp to pixel conversion, with the display density of the system resources.
 */
public final class Dimensions {

    private Dimensions() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
