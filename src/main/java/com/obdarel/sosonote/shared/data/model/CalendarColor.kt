/*
 * Carries seven calendar color strings and writes them to a Parcel and reads them back purely by
 * position, with no field names or tags between them.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class CalendarColor(
    val background: String,
    val month: String,
    val dayWeek: String,
    val dayOtherMonth: String,
    val dayTomorrow: String,
    val dayToday: String,
    val dayYesterday: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<CalendarColor> = object :
            Parcelable.Creator<CalendarColor> {
            // Reads the strings in the same order that writeToParcel writes them. Reordering
            // either side silently swaps colors, and a null string read here throws at the !!
            // check.
            override fun createFromParcel(parcel: Parcel): CalendarColor {
                return CalendarColor(
                    background = parcel.readString()!!,
                    month = parcel.readString()!!,
                    dayWeek = parcel.readString()!!,
                    dayOtherMonth = parcel.readString()!!,
                    dayTomorrow = parcel.readString()!!,
                    dayToday = parcel.readString()!!,
                    dayYesterday = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<out CalendarColor?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Color.writeToParcel calls this in the middle of its own stream with no length prefix, so
     * Color's reader relies on exactly seven strings being consumed here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(month)
        parcel.writeString(dayWeek)
        parcel.writeString(dayOtherMonth)
        parcel.writeString(dayTomorrow)
        parcel.writeString(dayToday)
        parcel.writeString(dayYesterday)
    }
}
