/*
 * Groups four tool color strings, for the inactive, active, divider and empty states, into a
 * Parcelable value. writeToParcel and Creator share one field order: inactive, active, divider,
 * empty.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class ToolColor(val inactive: String,
                     val active: String,
                     val divider: String,
                     val empty: String): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ToolColor> = Creator()
    }

    class Creator : Parcelable.Creator<ToolColor> {
        override fun createFromParcel(source: Parcel): ToolColor {
            // Swapping any two reads here without changing writeToParcel would silently put colors
            // into the wrong fields, since all four are plain strings.
            return ToolColor(
                    inactive = source.readString()!!,
                    active = source.readString()!!,
                    divider = source.readString()!!,
                    empty = source.readString()!!)
        }

        override fun newArray(size: Int): Array<ToolColor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inactive)
        dest.writeString(active)
        dest.writeString(divider)
        dest.writeString(empty)
    }
}
