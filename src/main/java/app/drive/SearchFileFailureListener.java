/*
 * Sends a file search's outcome to one callback through three interfaces. Play services success
 * values and LiveData changes pass through unchanged, while a failure is logged with Timber and
 * then passed to the same callback.
 */
package app.drive;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SearchFileFailureListener implements OnFailureListener, OnSuccessListener, Observer {
   public final Function1 callback;

   public SearchFileFailureListener(kotlin.jvm.internal.Lambda lambda) {
      // The lambda must also implement Function1, or this cast throws a ClassCastException when
      // the listener is built.
      this.callback = (Function1) lambda;
   }

   @Override
   public void onChanged(Object p0) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(p0);
   }

   @Override
   public void onFailure(Exception p0) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$failure");
      Intrinsics.checkNotNullParameter(p0, "it");
      Timber.d("Couldn't searchFile file." + p0);
      callback.invoke(p0);
   }

   @Override
   public void onSuccess(Object p0) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(p0);
   }
}
