/*
 * Holds account-screen state as LiveData (sign-in flag, last backup date, restore flag, a message
 * and a one-shot connection event) and persists the Google account connection flag to shared
 * preferences.
 */
package app.viewmodel;

import android.content.SharedPreferences;

import app.event.ValueHolder;
import app.theme.repository.AccountRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModel extends BaseThemeViewModel {

    public final AccountRepositoryImpl appRepository;

    public final androidx.lifecycle.MutableLiveData<Boolean> signedIn;

    /** The date of the last backup on Drive, as shown; null when none is known. */
    public final androidx.lifecycle.MutableLiveData<String> lastBackupDate = new androidx.lifecycle.MutableLiveData<>();

    /** True once a backup has been restored over the database file. */
    public final androidx.lifecycle.MutableLiveData<Boolean> dbRestored = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.MutableLiveData<String> message;

    public final ValueHolder<Boolean> connectionEvent;

    public AccountViewModel(AccountRepositoryImpl appRepository) {
        super();
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.appRepository = appRepository;
        this.signedIn = new androidx.lifecycle.MutableLiveData<>();
        this.message = new androidx.lifecycle.MutableLiveData<>();
        this.connectionEvent = new ValueHolder<Boolean>();
    }

    /**
     * Keeps the observable state and the stored flag in step. signedIn gets the new value, any
     * shown message is cleared, and key_google_account_connected is written with apply(), which
     * updates memory at once and writes to disk in the background. LiveData.setValue means callers
     * must be on the main thread.
     */
    public final void setGoogleAccountConnected(boolean enabled) {
        this.signedIn.setValue(enabled);
        this.message.setValue(null);
        SharedPreferences.Editor editor = appRepository.preferences.sharedPreferences.edit();
        editor.putBoolean("key_google_account_connected", enabled).apply();
    }
}
