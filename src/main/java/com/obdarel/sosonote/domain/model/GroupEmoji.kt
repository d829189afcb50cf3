/*
 * Describes a group's icon emoji, keyed for caching by its thumbnail file name and version, and
 * parcelled as three fields in a fixed order.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.io.File
import java.io.Serializable

data class GroupEmoji(
    val thumb: String,
    val url: String,
    val version: Int,
) : Parcelable, Serializable {

    /**
     * Drops the directories and the last extension, so icons/smile.png becomes smile.
     */
    private fun String.withoutExt() = File(this).nameWithoutExtension

    /**
     * Thumb icons/smile.png at version 3 gives day_emoji_smile_3.
     */
    val cacheKey: String
        get() = "day_emoji_${thumb.withoutExt()}_${version}"

    /**
     * Reads in the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // thumb
        parcel.readString()!!, // url
        parcel.readInt() // version
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(thumb)
            writeString(url)
            writeInt(version)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupEmoji> {
        override fun createFromParcel(parcel: Parcel): GroupEmoji {
            return GroupEmoji(parcel)
        }

        override fun newArray(size: Int): Array<GroupEmoji?> {
            return arrayOfNulls(size)
        }
    }
}
