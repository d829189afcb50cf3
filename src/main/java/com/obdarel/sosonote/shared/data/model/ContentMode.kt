/*
 * Stores where the calendar title is placed and whether it is uppercased, parcelled as the
 * ViewGravity's name followed by an int flag.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class ContentMode(
    val calendarTitle: ViewGravity,
    val calendarTitleUppercased: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ContentMode> = object :
            Parcelable.Creator<ContentMode> {
            // The gravity is restored by its enum name, so a name that no longer matches a
            // constant makes valueOf throw. Any nonzero int reads back as true.
            override fun createFromParcel(parcel: Parcel): ContentMode {
                return ContentMode(
                    calendarTitle = ViewGravity.valueOf(parcel.readString()!!),
                    calendarTitleUppercased = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<out ContentMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(calendarTitle.name)
        parcel.writeInt(if(calendarTitleUppercased) 1 else 0)
    }
}
