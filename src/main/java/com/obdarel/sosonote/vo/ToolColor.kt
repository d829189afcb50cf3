/*
 * Carries four color strings for tool states, dividers and the empty state, flattened to a Parcel
 * as four consecutive strings.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

data class ToolColor(
    val inactive: String,
    val active: String,
    val divider: String,
    val empty: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToolColor> = object : Parcelable.Creator<ToolColor> {
            // Consumes the strings in the order inactive, active, divider, empty, matching
            // writeToParcel; swapping any two would silently assign colors to the wrong fields,
            // and a null throws on !!.
            override fun createFromParcel(source: Parcel): ToolColor = ToolColor(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<ToolColor?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(inactive)
        writeString(active)
        writeString(divider)
        writeString(empty)
    }
}
