/*
 * Looks up notes and note styles by day for the Realm transactions in this package. Both static
 * finders query a window from the given date to 86,399,999 ms later. Each returns the first record
 * not flagged deleted, or null. Instances only carry the theme source that the style transaction
 * reaches through its owner.
 */
package app.data.local;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;
import java.util.Iterator;

import app.model.Album;
import app.model.Comment;
import kotlin.jvm.internal.Intrinsics;

public final class NoteLocalDataSource {
   public final ThemeLocalDataSource themeLocalDataSource;

   public NoteLocalDataSource(ThemeLocalDataSource themeLocalDataSource) {
      Intrinsics.checkNotNullParameter(themeLocalDataSource, "themeLocalDataSource");
      this.themeLocalDataSource = themeLocalDataSource;
   }

   public static Album findNoteByDate(Realm realm, Date date) {
      RealmQuery query = realm.where(Album.class);
      // Last millisecond of the day that starts at the given date.
      Date endOfDay = new Date(date.getTime() + 86399999L);
      // between is inclusive at both ends, so a date of 00:00:00.000 gives a window ending at
      // 23:59:59.999 the same day. A date that is not at midnight moves part of the window into
      // the next day.
      query.between("date", date, endOfDay);
      Iterator iterator = query.findAll().iterator();

      Object found;
      do {
         boolean hasNext = iterator.hasNext();
         if(!hasNext) {
            return null;
         }

         found = iterator.next();
      } while(((Album)found).isDeleted());

      return (Album)found;
   }

   public static Comment findNoteStyleByDate(Realm realm, Date date) {
      RealmQuery query = realm.where(Comment.class);
      Intrinsics.checkNotNullParameter(date, "<this>");
      Date endOfDay = new Date(date.getTime() + 86399999L);
      query.between("date", date, endOfDay);
      Iterator iterator = query.findAll().iterator();

      Object found;
      do {
         boolean hasNext = iterator.hasNext();
         if(!hasNext) {
            return null;
         }

         found = iterator.next();
      } while(((Comment)found).isDeleted());

      return (Comment)found;
   }
}
