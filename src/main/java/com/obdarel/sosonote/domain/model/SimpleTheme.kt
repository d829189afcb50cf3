/*
 * Parcels a lightweight theme entry with name, optional url, thumbnail and default flag, read back
 * in the order they are written.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SimpleTheme(val name: String, val url: String? = null, val thumbnail: String, val isDefault: Boolean)
    :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(thumbnail)
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleTheme> {
        override fun createFromParcel(parcel: Parcel): SimpleTheme {
            return SimpleTheme(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SimpleTheme?> {
            return arrayOfNulls(size)
        }
    }
}
