/*
 * Counts calls in shared preferences through the account repository and answers true exactly once.
 * After that, a stored flag makes every later call return false. It runs with the IO dispatcher
 * and ignores its parameters.
 */
package app.usecase;

import kotlinx.coroutines.Dispatchers;

import app.theme.repository.AccountRepositoryImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decides whether the in-app rating dialog should be shown.
 */
public final class RateAppUseCase extends DispatcherUseCase<Object, Boolean> {
    public final AccountRepositoryImpl appRepository;

    public RateAppUseCase(AccountRepositoryImpl appRepository) {
        super(Dispatchers.getIO());
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.appRepository = appRepository;
    }

    @Override
    public final Object execute(Object parameters, Continuation continuation) {
        return execute(continuation);
    }

    public final Object execute(Continuation continuation) {
        if (appRepository.preferences.sharedPreferences.getBoolean("key_rate_app_watched", false)) {
            return Boolean.FALSE;
        }
        // The dialog is offered once, after nine earlier checks.
        int count = appRepository.preferences.sharedPreferences.getInt("key_rate_app_count", 0);
        // Traced from an empty store: calls one to nine read 0 to 8, store 1 to 9 and return
        // false. The tenth call reads 9, sets the flag and returns true. The count is never reset.
        if (count < 9) {
            appRepository.preferences.sharedPreferences.edit().putInt("key_rate_app_count", count + 1).apply();
            return Boolean.FALSE;
        }
        appRepository.preferences.sharedPreferences.edit().putBoolean("key_rate_app_watched", true).apply();
        return Boolean.TRUE;
    }
}
