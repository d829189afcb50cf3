/*
 * Supplies time-zone rules by reading a rules data file from the Android app's assets when the
 * base initializer calls initializeProviders. Once the asset is opened, the stream is closed
 * before the parsed provider is registered.
 */
package app.nortatia;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import zone.TzdbRulesProvider;
import zone.ZoneRulesInitializer;
import zone.ZoneRulesRegistry;

public final class TzdbLoader extends ZoneRulesInitializer {
  public final Context context;

  public final String tzdbPath = "org/threeten/bp/TZDB.dat";

  public TzdbLoader(Context context) {
    this.context = context;
  }

  @Override
  public final void initializeProviders() {
    InputStream stream = null;
    TzdbRulesProvider provider;
    try {
      stream = context.getAssets().open(tzdbPath);
      provider = new TzdbRulesProvider(stream);
    } catch (IOException ex) {
      // A failure to open or parse becomes an unchecked exception, so registration below only runs
      // with a parsed provider.
      throw new IllegalStateException(tzdbPath + " missing from assets", ex);
    } finally {
      if (stream != null) {
        try {
          // Errors from closing are swallowed so they cannot replace the parse result or an
          // exception that is already propagating.
          stream.close();
        } catch (IOException e) {}
      }
    }
    ZoneRulesRegistry.register(provider);
  }
}
