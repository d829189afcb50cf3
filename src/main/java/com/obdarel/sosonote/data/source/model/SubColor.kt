/*
 * Carries a background and a line color string as a value that Android can flatten into a Parcel
 * and rebuild, writing background before line.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class SubColor(val background: String,
                    val line: String) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SubColor> = Creator()
    }

    class Creator : Parcelable.Creator<SubColor> {
        override fun createFromParcel(source: Parcel): SubColor {
            // Reads follow the write order, and a null string makes !! throw.
            return SubColor(
                    background = source.readString()!!,
                    line = source.readString()!!)
        }

        override fun newArray(size: Int): Array<SubColor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(background)
        dest.writeString(line)
    }
}
