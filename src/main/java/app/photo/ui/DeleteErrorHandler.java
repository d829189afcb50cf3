/*
 * Failure callback for a photo delete in PhotoDetailActivity: it takes the exception, turns off
 * the view model's loading state and shows the generic error toast, then returns Unit as a Kotlin
 * function must.
 */
package app.photo.ui;

import app.util.ContextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.obdarel.sosonote.presentation.view.photo.PhotoDetailActivity;
import com.obdarel.sosonote.pro.R;

public final class DeleteErrorHandler extends Lambda implements Function1 {
    public final PhotoDetailActivity activity;

    public DeleteErrorHandler(PhotoDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be an Exception, or this cast throws ClassCastException; a null
        // argument is rejected by the check below.
        final Exception it = (Exception)p1;
        Intrinsics.checkNotNullParameter(it, "it");

        this.activity.getViewModel().setLoading(false);

        ContextUtils.showToast(this.activity, R.string.message_common_error);

        return Unit.INSTANCE;
    }
}
