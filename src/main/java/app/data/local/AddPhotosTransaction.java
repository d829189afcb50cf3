/*
 * Attaches one photo id to the note for a date in a Realm write transaction. A Photo is built from
 * the id. It is appended to the found note's photo list, with the note's update time refreshed. If
 * no note is found, the photo becomes the only photo in a new note with no content. The note is
 * then upserted.
 */
package app.data.local;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;

import timber.log.Timber;
import app.model.Album;
import app.model.Photo;
import kotlin.jvm.internal.Intrinsics;

public final class AddPhotosTransaction implements Realm.Transaction {
   public final Date date;
   public final String photoId;
   public final NoteLocalDataSource owner;

   public AddPhotosTransaction(NoteLocalDataSource owner, Date date, String photoId) {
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
      StringBuilder message = new StringBuilder("[RealmInstance] addPhotos, realm= ");
      message.append(realm);
      Timber.d(message.toString());
      Intrinsics.checkNotNullExpressionValue(realm, "it");
      Album note = NoteLocalDataSource.findNoteByDate(realm, date);
      Photo photo = new Photo(photoId, 62);
      if(note == null) {
         RealmList photos = new RealmList<>();
         photos.add(photo);
         note = new Album(date, null, photos, 117);
      } else {
         note.setUpdatedAt(new Date());
         // Appends without looking for an existing photo with the same id, so repeating the call
         // with one id adds it twice.
         note.getPhotos().add(photo);
      }

      realm.copyToRealmOrUpdate(note);
   }
}
