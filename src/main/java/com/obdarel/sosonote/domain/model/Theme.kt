/*
 * Parcels a theme record by writing id, name, json, creation date and deleted flag in one order
 * that CREATOR reads back; NoteStyle and Setting embed this same encoding inline in their own
 * parcels.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * createdAt defaults to the current time when omitted, and both createdAt and isDeleted are var,
 * so a Theme can be changed after construction.
 */
data class Theme(val id: String,
                 val name: String,
                 val json: String,
                 var createdAt: Date = Date(),
                 var isDeleted: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(json)
        // Written as a Serializable, so createFromParcel has to cast readSerializable back to
        // Date.
        parcel.writeSerializable(createdAt)
        parcel.writeInt(if (isDeleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme {
            return Theme(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }
}
