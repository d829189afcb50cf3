/*
 * Parcels a calendar title gravity and an uppercase flag, storing the enum by its name and the
 * flag as an int.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class ContentMode(
    val calendarTitle: ViewGravity,
    val calendarTitleUppercased: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentMode> = object : Parcelable.Creator<ContentMode> {
            override fun createFromParcel(source: Parcel): ContentMode =
                ContentMode(
                    ViewGravity.valueOf(source.readString()!!),
                    source.readInt().let { it != 0 }
                )

            override fun newArray(size: Int): Array<ContentMode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(calendarTitle.name)
        // Writes 1 for true and 0 for false, matching the decoding in createFromParcel.
        writeInt(calendarTitleUppercased.let { if (it) 1 else 0 })
    }
}
