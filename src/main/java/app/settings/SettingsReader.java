/*
 * Contract for building a Settings model from a store and a settings JSON object.
 */
package app.settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsReader {

  model.Settings parse(storage.SettingsStore store, JSONObject json) throws JSONException;
}
