/*
 * Holds five color strings for text roles and parcels them as plain strings.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class FontColor(
    val headline: String,
    val body: String,
    val bodySub: String,
    val smallText: String,
    val caption: String
) : Parcelable {

    /**
     * Writes the strings in declaration order, and createFromParcel reads them back in that same
     * order as constructor arguments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headline)
        parcel.writeString(body)
        parcel.writeString(bodySub)
        parcel.writeString(smallText)
        parcel.writeString(caption)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FontColor> {
        override fun createFromParcel(parcel: Parcel): FontColor {
            // Each !! throws NullPointerException if the parcel held null in that slot.
            return FontColor(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FontColor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontColor> = Creator()
    }
}
