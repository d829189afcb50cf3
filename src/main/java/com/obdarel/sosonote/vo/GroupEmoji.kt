/*
 * A group emoji record with a thumbnail, a url and a version, parcelled as two strings and then an
 * int in matching order.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

import java.io.File
import java.io.Serializable

data class GroupEmoji(val thumb: String, val url: String, val version: Int) : Parcelable, Serializable {
    /**
     * Keeps the file name after the last slash and drops the text after its last dot, or keeps the
     * whole name if there is no dot; thumb "icons/faces.png" with version 3 gives cacheKey
     * "day_emoji_faces_3".
     */
    private fun String.withoutExt() = File(this).let { it.name.substringBeforeLast(".", it.name) }
    val cacheKey: String
    get() = "day_emoji_${thumb.withoutExt()}_$version"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupEmoji> = Creator()
    }

    class Creator : Parcelable.Creator<GroupEmoji> {
        override fun createFromParcel(p: Parcel) = GroupEmoji(p.readString(),
                p.readString(), p.readInt())
        override fun newArray(size: Int): Array<GroupEmoji?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(thumb)
        p.writeString(url)
        p.writeInt(version)
    }

}
