/*
 * Makes the captured view visible when run. The cast means the view must be a BackgroundLayout, or
 * run throws ClassCastException.
 */
package app.editor.main;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShowViewRunnable implements Runnable {
    public final View view;

    public ShowViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$it");
        ((BackgroundLayout) view).setVisibility(View.VISIBLE);
    }
}
