/*
 * Sets the basic theme on the settings record inside a Realm write transaction. The first Draft is
 * read from a separate realm obtained from RealmProvider, and that realm is closed right after the
 * read. When no Draft exists, a new one is made. The theme found by name in the transaction's
 * realm, or null if none matches, is set on the record, which is then upserted into the
 * transaction's realm.
 */
package app.data.local;

import io.realm.Realm;

import kotlin.collections.CollectionsKt;
import database.RealmProvider;
import timber.log.Timber;
import app.model.Draft;
import kotlin.jvm.internal.Intrinsics;

public final class SetBasicThemeTransaction implements Realm.Transaction {
   public final ThemeSettingsSource owner;
   public final String themeName;

   public SetBasicThemeTransaction(ThemeSettingsSource owner, String themeName) {
      this.owner = owner;
      this.themeName = themeName;
   }

   @Override
   public final void execute(Realm realm) {
      ThemeSettingsSource owner = this.owner;
      String themeName = this.themeName;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(themeName, "$themeName");
      StringBuilder message = new StringBuilder("[RealmInstance] setBasicTheme, realm= ");
      message.append(realm);
      Timber.d(message.toString());
      Realm settingRealm = RealmProvider.getRealm();
      StringBuilder settingMessage = new StringBuilder("[RealmInstance] getSettingDb, realm= ");
      settingMessage.append(settingRealm);
      Timber.d(settingMessage.toString());
      Draft current = CollectionsKt.firstOrNull(settingRealm.where(Draft.class).findAll());
      settingRealm.close();
      Draft setting = current;
      // With no settings record stored yet, this call creates the first one.
      if(current == null) {
         setting = new Draft(0);
      }

      ThemeLocalDataSource themeSource = owner.themeLocalDataSource;
      Intrinsics.checkNotNullExpressionValue(realm, "it");
      themeSource.getClass();
      setting.setBasicTheme(ThemeLocalDataSource.findThemeByName(realm, themeName));
      realm.copyToRealmOrUpdate(setting);
   }
}
