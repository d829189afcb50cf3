/*
 * Failure listener for a file-creation task. It logs the exception with Timber at debug level,
 * then hands the same exception to the stored callback, so the caller sees every failure the task
 * reports.
 */
package app.drive;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CreateFileFailureListener implements OnFailureListener {
   public final Function1 callback;

   public CreateFileFailureListener(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onFailure(Exception p0) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$failure");
      Intrinsics.checkNotNullParameter(p0, "it");
      Timber.d("Couldn't create file." + p0);
      callback.invoke(p0);
   }
}
