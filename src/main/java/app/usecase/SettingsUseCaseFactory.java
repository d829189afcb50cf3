/*
 * Holds a Gson and an AccountRepositoryImpl, the same pair that SaveCustomFontUseCase takes. The
 * constructor throws NullPointerException if either is null, and the class defines no methods.
 */
package app.usecase;

import app.theme.repository.AccountRepositoryImpl;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsUseCaseFactory {
    public final Gson gson;
    public final AccountRepositoryImpl appRepository;

    public SettingsUseCaseFactory(Gson gson, AccountRepositoryImpl appRepository) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.gson = gson;
        this.appRepository = appRepository;
    }

}
