/*
 * Holds a keypad's background and line strings and writes them to a Parcel in that order. The
 * Creator reads the two values back in the same order.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class KeypadColor(
    val background: String,
    val line: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeypadColor> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(line)
    }

    class Creator : Parcelable.Creator<KeypadColor> {

        /**
         * Kotlin evaluates arguments left to right, so the first read is background and the second
         * is line. Either !! throws if that slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): KeypadColor {
            return KeypadColor(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KeypadColor?> = arrayOfNulls(size)
    }

}
