/*
 * Hard-deletes every Note2 record whose date exactly equals the given one, inside a Realm write
 * transaction. Records flagged as deleted are removed too, because the query does not filter on
 * that flag.
 */
package app.data.local;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

import timber.log.Timber;
import app.model.Note2;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteSelectedQuanoDexTransaction implements Realm.Transaction {
   public final Date date;

   public DeleteSelectedQuanoDexTransaction(Date date) {
      this.date = date;
   }

   @Override
   public final void execute(Realm realm) {
      Date date = this.date;
      Intrinsics.checkNotNullParameter(date, "$date");
      StringBuilder message = new StringBuilder("[RealmInstance] deleteSelectedQuanoDex, realm= ");
      message.append(realm);
      Timber.d(message.toString());
      RealmQuery query = realm.where(Note2.class);
      query.equalTo("date", date);
      RealmResults results = query.findAll();
      // An empty result, such as a date with no selection, skips the delete call entirely.
      long size = (long)results.size();
      // Deletes every matching result from the realm.
      if(size > 0L) {
         results.deleteAllFromRealm();
      }

   }
}
