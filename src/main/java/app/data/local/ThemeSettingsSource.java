/*
 * Holds the theme source that SetBasicThemeTransaction reads through its owner, and rejects null
 * at construction.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeSettingsSource {
   public final ThemeLocalDataSource themeLocalDataSource;

   public ThemeSettingsSource(ThemeLocalDataSource themeLocalDataSource) {
      Intrinsics.checkNotNullParameter(themeLocalDataSource, "themeLocalDataSource");
      this.themeLocalDataSource = themeLocalDataSource;
   }
}
