/*
 * Carries seven calendar color strings through a Parcel. writeToParcel writes them in declaration
 * order and createFromParcel reads them back by position, so both sequences must change together
 * when a field is added or reordered.
 */
package com.obdarel.sosonote.data.source.model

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
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarColor> = object : Parcelable.Creator<CalendarColor> {
            override fun createFromParcel(source: Parcel): CalendarColor =
                CalendarColor(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

            override fun newArray(size: Int): Array<CalendarColor?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    /**
     * This field order matches the constructor argument order used by the creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(background)
        writeString(month)
        writeString(dayWeek)
        writeString(dayOtherMonth)
        writeString(dayTomorrow)
        writeString(dayToday)
        writeString(dayYesterday)
    }
}
