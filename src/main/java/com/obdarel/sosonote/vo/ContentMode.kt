/*
 * Stores the calendar title's gravity by enum name and the uppercase flag as an int, then reads
 * them back in that order.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * Calendar title gravity and whether the title is uppercased.
 */
data class ContentMode(val calendarTitle: ViewGravity,
                       val calendarTitleuppercased: Boolean = true) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(calendarTitle.name)
    // Writes 1 for true and 0 for false; the reader treats any nonzero value as true.
    dest.writeInt((if (calendarTitleuppercased) 1 else 0))
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ContentMode> =
        object : Parcelable.Creator<ContentMode> {
          override fun createFromParcel(source: Parcel): ContentMode {
            // valueOf throws IllegalArgumentException if the stored name matches no ViewGravity
            // constant.
            return ContentMode(ViewGravity.valueOf(source.readString()!!),
                source.readInt() != 0)
          }

          override fun newArray(size: Int): Array<ContentMode?> {
            return arrayOfNulls(size)
          }
        }
  }
}
