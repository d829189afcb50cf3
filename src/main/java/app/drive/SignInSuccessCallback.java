package app.drive;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * A callback for a successful Google Sign-In request.
 * @param driveManager The DriveManager instance that initiated the sign-in.
 */
public final class SignInSuccessCallback extends Lambda implements Function1 {
	public final DriveManager driveManager;

	public SignInSuccessCallback(DriveManager driveManager) {
		super(1);
		this.driveManager = driveManager;
	}

	/**
	 * The internal action for the callback.
	 */
	public final Object invoke(Object obj) {
        invoke((GoogleSignInAccount) obj);
		return Unit.INSTANCE;
	}

    /**
     * The internal action for the callback.
     */
    public void invoke(GoogleSignInAccount account) {
        Timber.d("Signed in as %s", account.getEmail());
        Timber.d("Signed requestedScopes= %s", account.getRequestedScopes());
        Timber.d("Signed grantedScopes= %s", account.getGrantedScopes());

        // check if user granted drive permission
        final DriveManager driveManager = this.driveManager;
        Set grantedScopes = account.getGrantedScopes();
        if (grantedScopes.contains(new Scope("https://www.googleapis.com/auth/drive.appdata"))) {

            // drive permission granted: rebuild the Drive service for this account
            driveManager.driveService = new GoogleDriveManager(driveManager.createDriveService(account.getAccount()));
            final Function0<Unit> onSignInSuccess = driveManager.onSignInSuccess;
            if (onSignInSuccess != null) {
                onSignInSuccess.invoke();
            }
        } else {
            // drive permission missing: request sign-in again
            Timber.d("Signed requestSignIn again!");
            driveManager.requestSignIn();
        }
    }
}
