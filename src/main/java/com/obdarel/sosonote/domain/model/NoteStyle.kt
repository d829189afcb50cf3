/*
 * Carries a note style record across Android parcels: writeToParcel emits the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so a change to one
 * side must be mirrored in the other. The nested Theme has no slot of its own and is written
 * inline by its own writeToParcel.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class NoteStyle(
        val id: String,
        val date: Date,
        val css: String?,
        val theme: Theme?,
        val createdAt: Date,
        val updatedAt: Date,
        val isDeleted: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(date)
        parcel.writeString(css)
        // Presence flag followed by the theme's own fields
        if (theme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            theme.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(if (isDeleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoteStyle> {
        override fun createFromParcel(parcel: Parcel): NoteStyle {
            // Reads id, date, css, the theme flag and theme, both timestamps, then the deleted
            // flag; a flag of 0 yields a null theme, and any other value has Theme.CREATOR read
            // the following fields.
            return NoteStyle(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Theme.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NoteStyle?> {
            return arrayOfNulls(size)
        }
    }
}
