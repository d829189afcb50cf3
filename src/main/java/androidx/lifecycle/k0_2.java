package androidx.lifecycle;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * The app's own status-bar helper, under the name its callers use.
 */
public final class k0_2 {

    private k0_2() {
    }

    /**
     * Colours the activity's status bar; with lightStatusBar its icons are drawn dark.
     */
    public static void a0(Activity activity, int color, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
