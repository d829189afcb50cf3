/*
 * Pairs a background and a line colour string as a Parcelable value, written background then line;
 * the parcel constructor must read them in that same order.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class SubColor(val background: String, val line: String) : Parcelable {
    /**
     * Both reads assert non-null, so a parcel holding a null string throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(line)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubColor> {
        override fun createFromParcel(parcel: Parcel): SubColor {
            return SubColor(parcel)
        }

        override fun newArray(size: Int): Array<SubColor?> {
            return arrayOfNulls(size)
        }
    }
}
