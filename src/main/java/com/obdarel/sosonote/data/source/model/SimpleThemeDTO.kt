/*
 * Holds a theme's name, an optional url and a thumbnail, and writes them to a Parcel in that
 * order. The Creator reads them back in the same order, and only url may come back null.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class SimpleThemeDTO(
    val name: String,
    val url: String? = null,
    val thumbnail: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleThemeDTO> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeString accepts null, so a missing url is stored as null in its slot.
        parcel.writeString(url)
        parcel.writeString(thumbnail)
    }

    class Creator : Parcelable.Creator<SimpleThemeDTO> {

        override fun createFromParcel(parcel: Parcel): SimpleThemeDTO {
            // name and thumbnail use !! and throw if their slot holds null. url is read without
            // !!, so a null written for it comes back as null.
            return SimpleThemeDTO(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SimpleThemeDTO?> = arrayOfNulls(size)
    }

}
