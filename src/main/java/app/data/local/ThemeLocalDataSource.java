/*
 * Finds themes, stored as Profile records, by name. The static finder scans every Profile in the
 * given realm. findTheme opens its own realm, calls that finder and returns a copy that stays
 * usable after the realm is closed.
 */
package app.data.local;

import io.realm.Realm;

import java.util.Iterator;

import app.model.Profile;
import database.RealmProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeLocalDataSource {
   public static Profile findThemeByName(Realm realm, String name) {
      Intrinsics.checkNotNullParameter(realm, "realm");
      Iterator iterator = realm.where(Profile.class).findAll().iterator();

      Object found;
      boolean matches;
      do {
         boolean hasNext = iterator.hasNext();
         if(!hasNext) {
            return null;
         }

         found = iterator.next();
         Profile theme = (Profile)found;
         // areEqual is null-safe, so a null name matches a theme whose name is null; themes
         // flagged as deleted are skipped even when the name matches.
         if(Intrinsics.areEqual(theme.getName(), name) && !theme.isDeleted()) {
            matches = true;
         } else {
            matches = false;
         }
      } while(!matches);

      return (Profile)found;
   }

   /**
    * Looks the theme up in a realm of its own and returns a detached copy, or null.
    */
   public final Profile findTheme(String name) {
      Realm realm = RealmProvider.getRealm();
      Profile theme = findThemeByName(realm, name);
      Profile copy = theme != null ? realm.copyFromRealm(theme) : null;
      realm.close();
      return copy;
   }
}
