/*
 * Runnable that hides the captured day title by setting it to GONE, so it takes no layout space.
 * It can be posted to a handler or view to run later.
 */
package app.editor.main;

import android.view.View;

import com.obdarel.sosonote.presentation.view.DayTitleView;

import kotlin.jvm.internal.Intrinsics;

public final class HideDayTitleRunnable implements Runnable {
    public final DayTitleView dayTitle;

    public HideDayTitleRunnable(DayTitleView dayTitle) {
        this.dayTitle = dayTitle;
    }

    @Override
    public final void run() {
        DayTitleView this$0 = this.dayTitle;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setVisibility(View.GONE);
    }
}
