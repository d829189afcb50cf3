/*
 * Routes a file-restore result to one callback. Values from the Play services task and from a
 * LiveData observer pass through unchanged. A failed task is logged with Timber first, then its
 * exception goes to the same callback, which must tell results from errors.
 */
package app.drive;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class FileRestoreListener implements OnSuccessListener<Object>, Observer, OnFailureListener {
  public final Function1 callback;

  public FileRestoreListener(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public void onChanged(Object p) {
    Intrinsics.checkNotNullParameter(callback, "$tmp0");
    callback.invoke(p);
  }

  @Override
  public void onSuccess(Object it) {
    Intrinsics.checkNotNullParameter(callback, "$tmp0");
    callback.invoke(it);
  }

  @Override
  public void onFailure(Exception it) {
    Intrinsics.checkNotNullParameter(callback, "$failure");
    Intrinsics.checkNotNullParameter(it, "it");
    Timber.d("Couldn't restore file." + it);
    callback.invoke(it);
  }
}
