/*
 * Saves the text of the note for a date inside a Realm write transaction. The first non-deleted
 * note in that date's day window gets the new content and a fresh update time; if there is none, a
 * new note is made. Either way the note is then written back with copyToRealmOrUpdate.
 */
package app.data.local;

import io.realm.Realm;

import java.util.Date;

import timber.log.Timber;
import app.model.Album;
import kotlin.jvm.internal.Intrinsics;

public final class AddOrUpdateNoteTransaction implements Realm.Transaction {
   public final String content;
   public final Date date;
   public final NoteLocalDataSource owner;

   public AddOrUpdateNoteTransaction(NoteLocalDataSource owner, Date date, String content) {
      this.owner = owner;
      this.date = date;
      this.content = content;
   }

   @Override
   public final void execute(Realm realm) {
      NoteLocalDataSource owner = this.owner;
      Date date = this.date;
      String content = this.content;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(date, "$date");
      StringBuilder message = new StringBuilder("[RealmInstance] addOrUpdateNote, realm= ");
      message.append(realm);
      Timber.d(message.toString());
      Intrinsics.checkNotNullExpressionValue(realm, "realm");
      Album note = NoteLocalDataSource.findNoteByDate(realm, date);
      if(note == null) {
         note = new Album(date, content, null, 121);
      } else {
         // Content is replaced even when it is null, since only the owner and date are
         // null-checked above.
         note.setContent(content);
         note.setUpdatedAt(new Date());
      }

      realm.copyToRealmOrUpdate(note);
   }
}
