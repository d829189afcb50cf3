/*
 * Holds an enabled and a disabled action tint as strings and moves them through an Android Parcel,
 * writing action before actionDisable and reading them back in that order.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class TintColor(val action: String,
                     val actionDisable: String): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TintColor> = Creator()
    }

    class Creator : Parcelable.Creator<TintColor> {
        override fun createFromParcel(source: Parcel): TintColor {
            // A missing or null string makes !! throw, so the parcel must hold both strings.
            return TintColor(
                    action = source.readString()!!,
                    actionDisable = source.readString()!!)
        }

        override fun newArray(size: Int): Array<TintColor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action)
        dest.writeString(actionDisable)
    }
}
