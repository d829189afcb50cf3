/*
 * Parcels a dated record with optional group and emoji names, a creation time and a deleted flag,
 * writing the fields in a fixed order that CREATOR.createFromParcel reads back one for one.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class UserQuanoDex(
        val id: String,
        val date: Date,
        val groupName: String?,
        val emojiName: String?,
        val createdAt: Date,
        val isDeleted: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(date)
        // groupName and emojiName may be null; writeString records the null, so the reader returns
        // null for them and uses no non-null assertion.
        parcel.writeString(groupName)
        parcel.writeString(emojiName)
        parcel.writeSerializable(createdAt)
        // Stored as 1 or 0; the reader treats any nonzero int as deleted.
        parcel.writeInt(if(isDeleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserQuanoDex> {
        override fun createFromParcel(parcel: Parcel): UserQuanoDex {
            return UserQuanoDex(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserQuanoDex?> {
            return arrayOfNulls(size)
        }
    }
}
