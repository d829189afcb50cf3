package app.drive;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a failed sign-in to the manager's onSignInFailure; nothing happens when it is not set.
 */
public final class SignInFailureListener implements OnFailureListener {
   public final DriveManager owner;

   public SignInFailureListener(DriveManager owner) {
      this.owner = owner;
   }

   @Override
   public final void onFailure(Exception error) {
      Intrinsics.checkNotNullParameter(error, "it");
      Function1<? super Exception, Unit> onFailure = this.owner.onSignInFailure;
      if (onFailure != null) {
         onFailure.invoke(error);
      }
   }
}
