/*
 * Lets one callback serve both as a Play services success listener and as a LiveData observer.
 * Either way the value is passed on unchanged, and failures are neither logged nor handled.
 */
package app.drive;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallbackWrapper implements OnSuccessListener<Object>, Observer {
  public final Function1 callback;

  public SuccessCallbackWrapper(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object it) {
    Intrinsics.checkNotNullParameter(callback, "$tmp0");
    callback.invoke(it);
  }

  @Override
  public void onChanged(Object p) {
    Intrinsics.checkNotNullParameter(callback, "$tmp0");
    callback.invoke(p);
  }
}
