package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.theme.repository.AccountRepositoryImpl

/**
 * The password screen: the digits typed so far, the subtitle (first entry or once more), and the
 * stored password.
 */
class PasswordViewModel(@JvmField val appRepository: AccountRepositoryImpl) : BaseThemeViewModel() {

    @JvmField val passwords = MutableLiveData<List<Int>>(emptyList())

    /** True for the first entry, false while the password is asked once more. */
    @JvmField val subtitleMode = MutableLiveData(true)

    /** The stored password, or null when none is set. */
    fun getPassword(): String? = appRepository.preferences.sharedPreferences.getString("key_password", null)

    fun submitPassword(encryptedPassword: String) {
        appRepository.preferences.sharedPreferences.edit().putString("key_password", encryptedPassword).apply()
    }

    fun resetPassword() {
        appRepository.preferences.sharedPreferences.edit().remove("key_password").apply()
    }
}
