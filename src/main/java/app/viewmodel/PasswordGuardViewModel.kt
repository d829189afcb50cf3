package app.viewmodel

import androidx.lifecycle.ViewModel
import app.theme.repository.AccountRepositoryImpl

/**
 * The password guard of the main screen: whether the lock is on and whether coming back to the
 * screen must ask for the password.
 */
class PasswordGuardViewModel(@JvmField val appRepository: AccountRepositoryImpl) : ViewModel() {

    /** Set while the password check is to be skipped. */
    @JvmField var passwordIgnored = false

    /** Set while the user is away picking a photo. */
    @JvmField var isPickingPhoto = false

    fun isAuthenticationRequired(): Boolean =
        !appRepository.preferences.sharedPreferences.getString("key_password", null).isNullOrEmpty()

    fun shouldVerify(): Boolean = isAuthenticationRequired() && !passwordIgnored && !isPickingPhoto
}
