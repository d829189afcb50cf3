/*
 * Holds one of three unrelated source objects and acts as a settings JSON parser or as a weekday
 * label formatter, depending on which constructor built it. parseSettings casts the source to a
 * SettingsStore and format casts it to a CharSequence array. Each method therefore works only on
 * an instance built by the matching constructor; on any other instance the cast throws
 * ClassCastException.
 */
package app.settings;

import androidx.lifecycle.j0_2;

import com.google.android.play.core.assetpacks.l1_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsParser implements weekday.WeekDayFormatter {
  public final Object source;

  public SettingsParser(storage.SettingsStore store) {
    this.source = store;
  }

  public SettingsParser(CharSequence[] months) {
    this.source = months;
    if (months == null) {
      throw new IllegalArgumentException("Cannot be null");
    }
    if (months.length != 7) {
      throw new IllegalArgumentException("Array must contain exactly 7 elements");
    }
  }

  public SettingsParser(product.ClientProduct s58ClientProduct) {
    this.source = s58ClientProduct;
  }

  public final model.Settings parseSettings(JSONObject json) throws JSONException {
    SettingsReader parser;
    // Version 3 goes to l1_2 and every other value, such as 2 or 4, goes to j0_2. A missing or
    // non-numeric settings_version makes getInt throw JSONException.
    if (json.getInt("settings_version") != 3) {
      parser = new j0_2();
    } else {
      parser = new l1_2();
    }
    return parser.parse((storage.SettingsStore) source, json);
  }

  /**
   * A weekday value of 7 reads index 6, the last of the seven labels the array constructor
   * requires.
   */
  @Override
  public final CharSequence format(time.Weekday temporalField) {
    // weekday values start at 1
    return ((CharSequence[]) source)[temporalField.getValue() - 1];
  }
}
