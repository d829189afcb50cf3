/*
 * Holds the SharedPreferences instance it is given and rejects null at construction; it adds no
 * behaviour of its own.
 */
package app.data.local;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesHolder {
   public final SharedPreferences sharedPreferences;

   public SharedPreferencesHolder(SharedPreferences prefs) {
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      this.sharedPreferences = prefs;
   }
}
