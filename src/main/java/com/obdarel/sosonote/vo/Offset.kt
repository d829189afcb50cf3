/*
 * Holds an integer x/y pair that is passed as a Parcelable by writing the two ints in order.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

data class Offset(val x: Int, val y: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Offset> {
        override fun createFromParcel(parcel: Parcel): Offset {
            // Reads x and then y, mirroring the write order; Offset(3, 5) is written as 3, 5 and
            // rebuilt with the same fields.
            return Offset(
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Offset?> {
            return arrayOfNulls(size)
        }
    }
}
