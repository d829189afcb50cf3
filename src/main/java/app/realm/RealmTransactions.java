package app.realm;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

import database.RealmProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RealmTransactions {
   private RealmTransactions() {
   }

   /**
    * Runs the transaction in the background; onSuccess runs afterwards on the calling thread.
    * The returned task can be cancelled.
    */
   public static RealmAsyncTask executeAsync(Realm.Transaction transaction, Function1<? super TransactionCallbacks, Unit> setup) {
      TransactionCallbacks callbacks = new TransactionCallbacks();
      setup.invoke(callbacks);
      Realm realm = RealmProvider.getRealm();
      try {
         return realm.executeTransactionAsync(transaction, () -> {
            if (callbacks.onSuccess != null) {
               callbacks.onSuccess.invoke();
            }
         }, null);
      } finally {
         realm.close();
      }
   }
}
