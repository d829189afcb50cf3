package app.data.local;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.d0_2;

import java.util.Date;

import app.logging.Logger;
import app.model.Note2;
import app.runtime.Intrinsics;

/**
 * Removes the emoji entries stored for one date.
 */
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
      Logger.log(message.toString());
      // Unlike the add path, this query does not skip entries marked deleted.
      RealmQuery query = realm.where(Note2.class);
      query.b(date);
      d0_2 results = query.c();
      // Deletes every matching result from the realm.
      results.e.f();
      long size = (long)results.size();
      // Only this second call depends on the size; the first runs even when nothing matched.
      if(size > 0L) {
         results.f.a();
      }

   }
}
