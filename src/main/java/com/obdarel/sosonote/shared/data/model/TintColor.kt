/*
 * Holds an action colour string and its disabled counterpart as a Parcelable value, written action
 * then actionDisable. The parcel constructor reads them back in that order and throws if either
 * string comes back null.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class TintColor(val action: String, val actionDisable: String) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(actionDisable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TintColor> {
        override fun createFromParcel(parcel: Parcel): TintColor {
            return TintColor(parcel)
        }

        override fun newArray(size: Int): Array<TintColor?> {
            return arrayOfNulls(size)
        }
    }
}
