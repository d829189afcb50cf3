/*
 * Identifies one emoji in a group, gives it a cache key, and parcels its four fields in a fixed
 * order.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Emoji(
    val groupName: String,
    val name: String,
    val url: String,
    val version: Int,
) : Parcelable, Serializable {

    /**
     * Joins group, name and version, so group smile, name happy, version 2 yields
     * day_emoji_smile_happy_2; raising the version changes the key.
     */
    val cacheKey: String
        get() = "day_emoji_${groupName}_${name}_$version"

    /**
     * Field order must match writeToParcel, or every later field reads wrong.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // groupName
        parcel.readString()!!, // name
        parcel.readString()!!, // url
        parcel.readInt() // version
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(groupName)
            writeString(name)
            writeString(url)
            writeInt(version)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Emoji> {
        override fun createFromParcel(parcel: Parcel): Emoji {
            return Emoji(parcel)
        }

        override fun newArray(size: Int): Array<Emoji?> {
            return arrayOfNulls(size)
        }
    }
}
