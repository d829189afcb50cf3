package app.data.local;

import io.realm.Realm;

import java.util.Iterator;

import app.model.Profile;
import app.runtime.Intrinsics;

public final class ThemeLocalDataSource {
   /**
    * Scans every theme and returns the first one with exactly this name that is not marked
    * deleted. Returns null when none qualifies.
    */
   public static Profile findThemeByName(Realm realm, String name) {
      Intrinsics.checkNotNullParameter(realm, "realm");
      Iterator iterator = realm.where(Profile.class).c().iterator();

      Object found;
      boolean matches;
      do {
         boolean hasNext = iterator.hasNext();
         if(!hasNext) {
            return null;
         }

         found = iterator.next();
         Profile theme = (Profile)found;
         if(Intrinsics.areEqual(theme.getName(), name) && !theme.isDeleted()) {
            matches = true;
         } else {
            matches = false;
         }
      } while(!matches);

      return (Profile)found;
   }
}
