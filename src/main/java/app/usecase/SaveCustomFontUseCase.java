/*
 * Serialises the parameters with the injected Gson and stores the JSON under key_custom_font in
 * the repository's shared preferences, replacing any earlier value.
 */
package app.usecase;

import app.theme.repository.AccountRepositoryImpl;

import com.google.gson.Gson;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import app.data.local.SharedPreferencesHolder;

/**
 * Saves a custom font as JSON within shared preferences.
 */
public final class SaveCustomFontUseCase extends DispatcherUseCase<Object, Unit> {
    public final Gson gson;
    public final AccountRepositoryImpl appRepository;

    public SaveCustomFontUseCase(Gson gson, AccountRepositoryImpl appRepository) {
        super(Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.gson = gson;
        this.appRepository = appRepository;
    }

    @Override
    public final Object execute(Object parameters, Continuation continuation) {
        AccountRepositoryImpl appRepository = this.appRepository;
        // Any object is accepted. Gson turns a null parameter into the text null, and that text is
        // what gets stored.
        String json = gson.toJson(parameters);
        SharedPreferencesHolder dataSource = appRepository.preferences;
        // apply queues the write asynchronously, so Unit is returned without waiting for the write
        // to reach disk.
        dataSource.sharedPreferences.edit().putString("key_custom_font", json).apply();
        return Unit.INSTANCE;
    }
}
