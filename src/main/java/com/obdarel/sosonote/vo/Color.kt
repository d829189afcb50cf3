/*
 * Combines a background color string with six nested color objects. writeToParcel writes the
 * string, then has each nested object write itself into the same Parcel one after another, with no
 * tags or lengths between them. createFromParcel rebuilds the object by calling each nested
 * CREATOR in the same sequence.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * Background color together with the calendar, sub, keypad, font, tint and tool colors.
 */
data class Color(val background: String, val calendar: CalendarColor,
                 val sub: SubColor, val keypad: KeypadColor,
                 val font: FontColor, val tint: TintColor, val tool: ToolColor) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(background)
    // Each nested write must be matched exactly by the reader of the same type below, or every
    // later read starts at the wrong position.
    calendar.writeToParcel(dest, 0)
    sub.writeToParcel(dest, 0)
    keypad.writeToParcel(dest, 0)
    font.writeToParcel(dest, 0)
    tint.writeToParcel(dest, 0)
    tool.writeToParcel(dest, 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Color> =
        object : Parcelable.Creator<Color> {
          override fun createFromParcel(source: Parcel): Color {
            // The reader order must mirror writeToParcel; ToolColor is read last because it was
            // written last.
            return Color(source.readString()!!,
                CalendarColor.CREATOR.createFromParcel(source),
                SubColor.CREATOR.createFromParcel(source),
                KeypadColor.CREATOR.createFromParcel(source),
                FontColor.CREATOR.createFromParcel(source),
                TintColor.CREATOR.createFromParcel(source),
                ToolColor.CREATOR.createFromParcel(source))
          }

          override fun newArray(size: Int): Array<Color?> {
            return arrayOfNulls(size)
          }
        }
  }
}
