/*
 * Holds four tool colour strings (inactive, active, divider, empty) as a Parcelable value.
 * writeToParcel emits them in declaration order and the parcel constructor reads them back by
 * position, so adding or moving a property needs the same change on both sides.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class ToolColor(val inactive: String, val active: String, val divider: String, val empty: String) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inactive)
        parcel.writeString(active)
        parcel.writeString(divider)
        parcel.writeString(empty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolColor> {
        override fun createFromParcel(parcel: Parcel): ToolColor {
            return ToolColor(parcel)
        }

        override fun newArray(size: Int): Array<ToolColor?> {
            return arrayOfNulls(size)
        }
    }
}
