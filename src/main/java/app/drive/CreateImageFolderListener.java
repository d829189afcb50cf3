/*
 * Adapts one Kotlin callback to three callback interfaces for the image-folder step. Task success
 * values and LiveData changes pass through unchanged, while a task failure is logged and then
 * passed to the same callback. Because one callback receives both results and exceptions, it must
 * check the type of what it gets.
 */
package app.drive;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CreateImageFolderListener implements OnSuccessListener, OnFailureListener, Observer {
   public final Function1 callback;

   public CreateImageFolderListener(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object p0) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(p0);
   }

   @Override
   public final void onFailure(Exception p0) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$failure");
      Intrinsics.checkNotNullParameter(p0, "it");
      Timber.d("Couldn't create folder for image. " + p0);
      callback.invoke(p0);
   }

   @Override
   public final void onSuccess(Object p0) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(p0);
   }
}
