// Stand-in for the Play licensing library (not served): a licence check that always refuses.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * No licence server can be reached from here, so every check answers dontAllow(NOT_LICENSED),
 * posted to the main thread as a later message, as an answer from a server would come.
 */
public final class LicenseChecker {
    private final Context context;
    private final Policy policy;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LicenseChecker(Context context, Policy policy) {
        this.context = context;
        this.policy = policy;
    }

    public synchronized void checkAccess(LicenseCheckerCallback callback) {
        handler.post(() -> callback.dontAllow(Policy.NOT_LICENSED));
    }

    /** Drops the answers not yet delivered. */
    public synchronized void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
