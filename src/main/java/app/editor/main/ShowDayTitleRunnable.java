/*
 * Runnable that makes the captured day title visible again. It undoes HideDayTitleRunnable when
 * posted to a handler or view.
 */
package app.editor.main;

import android.view.View;

import com.obdarel.sosonote.presentation.view.DayTitleView;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDayTitleRunnable implements Runnable {
    public final DayTitleView dayTitle;

    public ShowDayTitleRunnable(DayTitleView dayTitle) {
        this.dayTitle = dayTitle;
    }

    @Override
    public final void run() {
        DayTitleView this$0 = this.dayTitle;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setVisibility(View.VISIBLE);
    }
}
