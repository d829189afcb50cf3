/*
 * Reads the basic theme from the first settings record in Realm and returns it detached from the
 * realm.
 */
package app.theme.repository

import app.data.local.ThemeSettingsSource
import app.model.Draft
import com.obdarel.sosonote.domain.model.SettingKt.toDomain
import com.obdarel.sosonote.domain.model.Theme
import database.RealmProvider

class SettingsRepository(@JvmField val themeSettingsSource: ThemeSettingsSource) {

    /**
     * The basic theme of the stored settings, or null when none is set.
     */
    fun getTheme(): Theme? {
        val realm = RealmProvider.getRealm()
        // An empty table gives null here, and so a null theme.
        val setting = realm.where(Draft::class.java).findAll().firstOrNull()
        // The copy must be made before close, because a managed Realm object cannot be read once
        // its realm is closed.
        val copied = if (setting != null) realm.copyFromRealm(setting) else null
        realm.close()
        return copied?.let { toDomain(it).basicTheme }
    }
}
