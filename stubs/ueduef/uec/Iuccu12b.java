// Stand-in for the app-protection runtime's activity hook (not served); it does nothing and decodes nothing.
package ueduef.uec;

import android.app.Activity;

public final class Iuccu12b {

    private Iuccu12b() {
    }

    public static void II(Activity activity) {
    }
}
