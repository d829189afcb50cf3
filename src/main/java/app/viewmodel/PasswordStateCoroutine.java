/*
 * Coroutine body that refreshes SettingsViewModel.passwordEnabled from the stored password
 * preference. It reads the preference directly and never suspends, so it completes in one step.
 */
package app.viewmodel;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.obdarel.sosonote.presentation.viewmodel.SettingsViewModel$updatePasswordState$1",
        f = "SettingsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PasswordStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;

    public PasswordStateCoroutine(SettingsViewModel viewModel, Continuation<? super PasswordStateCoroutine> cont) {
        super(2, (Continuation) cont);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new PasswordStateCoroutine(this.viewModel, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PasswordStateCoroutine) (Object) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String password = viewModel.appRepository.preferences.sharedPreferences.getString("key_password", null);
        // Only a flag is published, never the stored value. A missing key or a zero-length string
        // gives false, and any other string gives true. setValue requires the main thread, so the
        // coroutine has to run on it.
        viewModel.passwordEnabled.setValue(!(password == null || password.length() == 0));
        return Unit.INSTANCE;
    }
}
