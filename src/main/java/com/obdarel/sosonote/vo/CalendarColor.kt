/*
 * Carries six color strings, one for the calendar background and one for each kind of day.
 * writeToParcel writes them in declaration order and CREATOR reads six strings back positionally,
 * so the two sides must stay in the same order.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * Colors of the calendar background and its days.
 */
data class CalendarColor(val background: String, val dayWeek: String,
                         val dayOtherMonth: String, val dayTomorrow: String,
                         val dayToday: String, val dayYesterday: String) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Every field is a string, so swapping two writes would not fail; it would quietly swap those
   * colors after reading.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(background)
    dest.writeString(dayWeek)
    dest.writeString(dayOtherMonth)
    dest.writeString(dayTomorrow)
    dest.writeString(dayToday)
    dest.writeString(dayYesterday)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CalendarColor> =
        object : Parcelable.Creator<CalendarColor> {
          override fun createFromParcel(source: Parcel): CalendarColor {
            // Kotlin evaluates arguments left to right, so the reads match the write order; a null
            // string read fails at its !!.
            return CalendarColor(source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!)
          }

          override fun newArray(size: Int): Array<CalendarColor?> {
            return arrayOfNulls(size)
          }
        }
  }
}
