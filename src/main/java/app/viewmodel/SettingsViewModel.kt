/*
 * Keeps the settings screen's LiveData and starts its work in viewModelScope. setBasicTheme and
 * updatePasswordState each hand a coroutine object to launch, cast to a suspend block. The fields
 * are public so that those coroutine objects and LogoutAction can read and update them.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.ValueHolder
import app.theme.repository.AccountRepositoryImpl
import app.theme.repository.SettingsRepository
import app.theme.repository.ThemeRepositoryImpl
import com.obdarel.sosonote.presentation.model.ThemeStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The settings screen: the basic theme, the password state and the app version.
 */
class SettingsViewModel(
    @JvmField val appRepository: AccountRepositoryImpl,
    @JvmField val themeRepository: ThemeRepositoryImpl,
    @JvmField val settingsRepository: SettingsRepository
) : BaseThemeViewModel() {

    @JvmField val selectedThemeName = MutableLiveData<String>()
    @JvmField val changedTheme = MutableLiveData<Boolean>()
    @JvmField val passwordEnabled = MutableLiveData<Boolean>()
    @JvmField val fullscreen = MutableLiveData<Boolean>()
    @JvmField val version = MutableLiveData<String>()
    @JvmField val themeStore = ValueHolder<ThemeStore>()
    /**
     * The dispatcher the screen's coroutines can switch to; LiveData updated on it must be posted,
     * not set.
     */
    @JvmField val dispatcher = Dispatchers.IO

    /**
     * Stores the named theme as the basic theme; unless skipApply, the screen takes it on too.
     */
    @Suppress("UNCHECKED_CAST")
    fun setBasicTheme(themeName: String, skipApply: Boolean) {
        // The launch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = SetBasicThemeCoroutine(this, themeName, skipApply, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Refreshes the password state through its own coroutine; the suppression covers the cast
     * below.
     */
    @Suppress("UNCHECKED_CAST")
    fun updatePasswordState() {
        viewModelScope.launch(block = PasswordStateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
