/*
 * Sends each success value of the task it is attached to straight to the callback, unchanged.
 * Failures must be observed by another listener.
 */
package app.drive;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardSuccessListener2 implements OnSuccessListener {
   public final Function1 callback;

   public ForwardSuccessListener2(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object p0) {
      Function1 callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(p0);
   }
}
