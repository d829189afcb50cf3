/*
 * Records the chosen emoji group and name for a date in a Realm write transaction. It queries
 * Note2 records whose date equals the given one exactly, not a day window, and takes the first
 * that is not flagged deleted. That record has its group and name updated; otherwise a new record
 * is created. The result is then upserted with copyToRealmOrUpdate.
 */
package app.data.local;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.Iterator;

import timber.log.Timber;
import app.model.Note2;
import kotlin.jvm.internal.Intrinsics;

public final class AddOrUpdateSelectedQuanoDexTransaction implements Realm.Transaction {
   public final DataSource owner;
   public final Date date;
   public final String emojiName;
   public final String groupName;

   public AddOrUpdateSelectedQuanoDexTransaction(DataSource owner, Date date, String groupName, String emojiName) {
      this.owner = owner;
      this.date = date;
      this.groupName = groupName;
      this.emojiName = emojiName;
   }

   @Override
   public final void execute(Realm realm) {
      DataSource owner = this.owner;
      Date date = this.date;
      String groupName = this.groupName;
      String emojiName = this.emojiName;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(date, "$date");
      Intrinsics.checkNotNullParameter(groupName, "$emojiGroupName");
      Intrinsics.checkNotNullParameter(emojiName, "$emojiName");
      StringBuilder message = new StringBuilder("[RealmInstance] addOrUpdateSelectedQuanoDex, realm= ");
      message.append(realm);
      Timber.d(message.toString());
      Intrinsics.checkNotNullExpressionValue(realm, "it");
      // Matching is by exact equality, so a record stored at 10:00 does not match a date of
      // midnight on the same day.
      RealmQuery query = realm.where(Note2.class);
      query.equalTo("date", date);
      RealmResults results = query.findAll();
      Iterator iterator = results.iterator();

      // First entry that is not marked as deleted.
      Object found;
      // Deleted entries are passed over. If every match is deleted or there are none, found ends
      // null and a new record is made below.
      do {
         if(!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
      } while(((Note2)found).isDeleted());

      Note2 emoji = (Note2)found;
      if(emoji == null) {
         emoji = new Note2(date, groupName, emojiName, 49);
      } else {
         emoji.setEmojiGroupName(groupName);
         emoji.setEmojiName(emojiName);
      }

      realm.copyToRealmOrUpdate(emoji);
   }
}
