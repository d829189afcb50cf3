/*
 * Carries two color strings, an action's normal tint and its disabled tint, and round-trips them
 * through a Parcel.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

data class TintColor(
    val action: String,
    val actionDisable: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TintColor> = object : Parcelable.Creator<TintColor> {
            // Reads action first, then actionDisable, mirroring writeToParcel; a null string in
            // either slot throws on !!.
            override fun createFromParcel(source: Parcel): TintColor = TintColor(
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<TintColor?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(action)
        writeString(actionDisable)
    }
}
