/*
 * Passes a task failure to the DriveManager's onOperationFailure callback when one is set, and
 * drops the exception when that field is null. The field is read at failure time, so a callback
 * set after registration still receives it.
 */
package app.drive;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorForwardListener implements OnFailureListener {
   public final DriveManager owner;

   public ErrorForwardListener(DriveManager owner) {
      this.owner = owner;
   }

   @Override
   public final void onFailure(Exception error) {
      DriveManager manager = this.owner;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Intrinsics.checkNotNullParameter(error, "it");
      Function1 onFailure = manager.onOperationFailure;
      if (onFailure != null) {
         onFailure.invoke(error);
      }

   }
}
