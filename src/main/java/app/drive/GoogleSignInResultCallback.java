package app.drive;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Callback class for the Google Sign-In activity result launched by [DriveManager.requestSignIn].
 *
 * @param manager The DriveManager instance initiating the Google Sign-In process.
 */
public final class GoogleSignInResultCallback implements ActivityResultCallback {
    public final DriveManager manager;

    public GoogleSignInResultCallback(DriveManager driveManager) {
        this.manager = driveManager;
    }

    /**
     * Handles the result of a Google Sign-In activity.
     *
     * If the result code is [Activity.RESULT_OK] and the result carries an [Intent], the
     * [GoogleSignInAccount] is read from it and handed to [SignInSuccessCallback].
     *
     * In case the sign-in was unsuccessful (non-`RESULT_OK` result code), it calls the
     * `onSignInFailure` callback with a [RuntimeException] indicating a login error.
     * If the `onSignInFailure` callback is not set, this failure is not further propagated.
     *
     * @param obj The [ActivityResult] of the Google Sign-In activity.
     */
    @Override
    public final void onActivityResult(Object obj) {
        DriveManager manager = this.manager;
        ActivityResult result = (ActivityResult) obj;
        String message = "Google Login ResultCode= " + result.getResultCode();
        Object[] args = new Object[0];
        Timber.d(message, args);
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                Task signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data);
                SignInSuccessCallback onSignedIn = new SignInSuccessCallback(manager);
                signedInAccountFromIntent.addOnSuccessListener(new SuccessCallbackWrapper(onSignedIn))
                        .addOnFailureListener(new SignInFailureListener(manager));
            }
        } else {
            Function1<? super Exception, Unit> onSignInFailure = manager.onSignInFailure;
            if (onSignInFailure != null) {
                onSignInFailure.invoke(new RuntimeException("Google Login Error!"));
            }
        }
    }
}
