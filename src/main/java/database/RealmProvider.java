package database;

import io.realm.Realm;

/**
 * Opens the app's realm. Each caller closes the realm it gets.
 */
public final class RealmProvider {
   private RealmProvider() {
   }

   public static Realm getRealm() {
      return Realm.getDefaultInstance();
   }

   /**
    * Runs the transaction on a realm of its own and closes it, also when the transaction fails.
    */
   public static void execute(Realm.Transaction transaction) {
      Realm realm = getRealm();
      try {
         realm.executeTransaction(transaction);
      } finally {
         realm.close();
      }
   }
}
