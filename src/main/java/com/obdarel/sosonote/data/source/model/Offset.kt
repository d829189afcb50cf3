/*
 * Holds a pair of ints and writes them to a Parcel as x, then y. The Creator reads them back in
 * that order.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class Offset(
    val x: Int,
    val y: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offset> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    class Creator : Parcelable.Creator<Offset> {
        override fun createFromParcel(parcel: Parcel): Offset {
            // Arguments are evaluated left to right, so the first readInt becomes x and the second
            // becomes y, matching writeToParcel.
            return Offset(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Offset?> {
            return arrayOfNulls(size)
        }
    }
}
