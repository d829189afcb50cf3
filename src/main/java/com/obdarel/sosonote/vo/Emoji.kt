/*
 * An emoji record that can cross a Parcel or be Java-serialized. cacheKey joins groupName, name
 * and version, so group "faces", name "smile" and version 2 give "day_emoji_faces_smile_2".
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Emoji(val groupName: String, val name: String, val url: String,
                 val version: Int) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Emoji> = Creator()
    }

    class Creator : Parcelable.Creator<Emoji> {
        /**
         * Reads the fields in the exact order writeToParcel writes them; changing either side
         * alone corrupts every later read.
         */
        override fun createFromParcel(p: Parcel) = Emoji(p.readString(), p.readString(),
                p.readString(), p.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Emoji>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(groupName)
        p.writeString(name)
        p.writeString(url)
        p.writeInt(version)
    }

    val cacheKey: String
    get() = "day_emoji_${groupName}_${name}_$version"
}
