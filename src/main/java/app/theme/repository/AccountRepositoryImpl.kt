package app.theme.repository

import app.data.local.SharedPreferencesHolder

/**
 * The app's own settings (password, font, rating, account flags), kept in shared preferences.
 */
class AccountRepositoryImpl(@JvmField val preferences: SharedPreferencesHolder)
