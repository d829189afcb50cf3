/*
 * Creates or updates the style record for a date inside a Realm write transaction. The style is
 * found with the day-window lookup and the theme is found by name. A missing style is created with
 * that theme. An existing one gets the theme only when the name resolved, keeps its old theme
 * otherwise, and has its update time refreshed. The result is written back with
 * copyToRealmOrUpdate, which inserts the object or updates the stored one with the same primary
 * key.
 */
package app.data.local;

import io.realm.Realm;

import java.util.Date;

import timber.log.Timber;
import app.model.Comment;
import app.model.Profile;
import kotlin.jvm.internal.Intrinsics;

public final class AddOrUpdateNoteStyleTransaction implements Realm.Transaction {
   public final Date date;
   public final NoteLocalDataSource owner;
   public final String themeName;

   public AddOrUpdateNoteStyleTransaction(NoteLocalDataSource owner, Date date, String themeName) {
      this.owner = owner;
      this.date = date;
      this.themeName = themeName;
   }

   @Override
   public final void execute(Realm realm) {
      NoteLocalDataSource owner = this.owner;
      Date date = this.date;
      String themeName = this.themeName;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(date, "$date");
      Intrinsics.checkNotNullParameter(themeName, "$themeName");
      Intrinsics.checkNotNullExpressionValue(realm, "it");
      StringBuilder message = new StringBuilder("[RealmInstance] addOrUpdateNoteStyle, realm= ");
      message.append(realm);
      Timber.d(message.toString());
      // Dereferences the owner's theme source so that a null one fails here; the lookup below is
      // static and does not use the instance.
      owner.themeLocalDataSource.getClass();
      Profile theme = ThemeLocalDataSource.findThemeByName(realm, themeName);
      Comment style = NoteLocalDataSource.findNoteStyleByDate(realm, date);
      if(style == null) {
         style = new Comment(date, theme, 113);
      } else {
         if(theme != null) {
            style.setTheme(theme);
         }

         style.setUpdatedAt(new Date());
      }

      realm.copyToRealmOrUpdate(style);
   }
}
