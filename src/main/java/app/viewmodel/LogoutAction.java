package app.viewmodel;

import app.drive.DriveManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Logs the user out of the app's Google account: the account is signed out through the screen's
 * sign-in client and the stored account flag is cleared, while the loading bar shows. It runs on
 * the settings view model's dispatcher, so LiveData is posted.
 */
public final class LogoutAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;
    public final DriveManager driveManager;

    public LogoutAction(SettingsViewModel viewModel, DriveManager driveManager, Continuation<? super LogoutAction> cont) {
        super(2, (Continuation) cont);
        this.viewModel = viewModel;
        this.driveManager = driveManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new LogoutAction(this.viewModel, this.driveManager, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LogoutAction) (Object) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.loading.postValue(Boolean.TRUE);
        ((GoogleSignInClient) driveManager.signInClient.getValue()).signOut();
        viewModel.appRepository.preferences.sharedPreferences.edit().remove("key_google_account_connected").commit();
        viewModel.loading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
