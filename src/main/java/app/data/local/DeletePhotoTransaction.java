/*
 * Removes one photo, matched by id, from the note for a date inside a Realm write transaction,
 * then upserts the note. When no note exists in that date's day window, nothing is written.
 */
package app.data.local;

import io.realm.Realm;

import java.util.Date;
import java.util.Iterator;

import timber.log.Timber;
import app.model.Album;
import app.model.Photo;
import kotlin.jvm.internal.Intrinsics;

public final class DeletePhotoTransaction implements Realm.Transaction {
   public final Date date;
   public final String photoId;
   public final NoteLocalDataSource owner;

   public DeletePhotoTransaction(NoteLocalDataSource owner, Date date, String photoId) {
      this.owner = owner;
      this.date = date;
      this.photoId = photoId;
   }

   @Override
   public final void execute(Realm realm) {
      NoteLocalDataSource owner = this.owner;
      Date date = this.date;
      String photoId = this.photoId;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(date, "$date");
      Intrinsics.checkNotNullParameter(photoId, "$photoId");
      StringBuilder message = new StringBuilder("[RealmInstance] deletePhoto, realm= ");
      message.append(realm);
      Timber.d(message.toString());
      Intrinsics.checkNotNullExpressionValue(realm, "realm");
      Album note = NoteLocalDataSource.findNoteByDate(realm, date);
      if(note != null) {
         Object found = null;
         Iterator iterator;
         // The update clause clears found after each non-matching photo. The loop therefore leaves
         // found as the first photo whose id equals photoId, or null when none matches; areEqual
         // compares the ids null-safely.
         for(iterator = note.getPhotos().iterator(); iterator.hasNext(); found = null) {
            found = iterator.next();
            if(Intrinsics.areEqual(((Photo)found).getId(), photoId)) {
               break;
            }
         }

         Photo photo = (Photo)found;
         // Only the first matching photo leaves the list; a later photo with the same id stays.
         note.getPhotos().remove(photo);
         realm.copyToRealmOrUpdate(note);
      }

   }
}
