/*
 * Parcels user settings that hold only an optional basic theme, written as an int flag and then,
 * when present, the Theme fields inline.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Setting(val basicTheme: Theme?)
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the theme's own fields
        if (basicTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            basicTheme.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Setting> {
        override fun createFromParcel(parcel: Parcel): Setting {
            // A 0 flag gives a null basicTheme; any other value makes Theme.CREATOR read the
            // following fields from the same parcel position.
            return Setting(if (parcel.readInt() == 0) null else Theme.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Setting?> {
            return arrayOfNulls(size)
        }
    }
}
