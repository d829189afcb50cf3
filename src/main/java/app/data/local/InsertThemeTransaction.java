/*
 * Stores a theme resource in Realm as a Profile holding the theme's name and a JSON copy of the
 * whole resource, inside a write transaction. Gson serializes the resource. copyToRealmOrUpdate
 * then writes the Profile, replacing any stored object that has the same primary key instead of
 * adding a second one.
 */
package app.data.local;

import com.obdarel.sosonote.data.source.model.ThemeResource;

import io.realm.Realm;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import timber.log.Timber;
import app.model.Profile;
import kotlin.jvm.internal.Intrinsics;

public final class InsertThemeTransaction implements Realm.Transaction {
   public final ThemeLocalDataSource themeLocalDataSource;
   public final ThemeResource theme;

   public InsertThemeTransaction(ThemeLocalDataSource themeLocalDataSource, ThemeResource theme) {
      this.themeLocalDataSource = themeLocalDataSource;
      this.theme = theme;
   }

   @Override
   public final void execute(Realm realm) {
      ThemeLocalDataSource themeLocalDataSource = this.themeLocalDataSource;
      ThemeResource theme = this.theme;
      Intrinsics.checkNotNullParameter(themeLocalDataSource, "this$0");
      Intrinsics.checkNotNullParameter(theme, "$theme");
      StringBuilder message = new StringBuilder("[RealmInstance] insertThemeAsync, realm= ");
      message.append(realm);
      Timber.d(message.toString());
      Intrinsics.checkNotNullExpressionValue(realm, "it");
      String name = theme.getName();
      new Gson();
      GsonBuilder builder = new GsonBuilder();
      // Field names become lower case with underscores in the JSON, so a field fooBar is written
      // as foo_bar.
      builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
      String json = builder.create().toJson(theme);
      Intrinsics.checkNotNullExpressionValue(json, "Gson().toJsonWithCamelCase(theme)");
      realm.copyToRealmOrUpdate(new Profile(name, json, 25));
   }
}
