/*
 * Bundles a background string and a line string so they can be passed as a Parcelable, written and
 * read back as two strings in a fixed order.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

data class SubColor(val background: String, val line: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(line)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubColor> {
        override fun createFromParcel(parcel: Parcel): SubColor {
            // The first string read becomes background and the second becomes line, matching
            // writeToParcel; a null string read here throws a NullPointerException.
            return SubColor(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubColor?> {
            return arrayOfNulls(size)
        }
    }
}
