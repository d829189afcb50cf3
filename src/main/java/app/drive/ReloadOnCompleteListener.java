/*
 * Runs the DriveManager's onOperationSuccess callback when a task completes, whatever its outcome.
 * onComplete fires for failed tasks too, and the task's result is not inspected. Nothing happens
 * when the callback field is null.
 */
package app.drive;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadOnCompleteListener implements OnCompleteListener {
   public final DriveManager owner;

   public ReloadOnCompleteListener(DriveManager owner) {
      this.owner = owner;
   }

   @Override
   public final void onComplete(Task task) {
      DriveManager manager = this.owner;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Intrinsics.checkNotNullParameter(task, "it");
      Function0<Unit> onSuccess = manager.onOperationSuccess;
      if (onSuccess != null) {
         onSuccess.invoke();
      }

   }
}
