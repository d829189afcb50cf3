/*
 * Carries one dated note with its photos and a deleted flag, and moves it through a Parcel: dates
 * go as serializable objects, photos as a count followed by each photo's own data, and the flag as
 * an int.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Note(
    val id: String,
    val date: Date,
    val content: String?,
    val createdAt: Date,
    val updatedAt: Date,
    val photos: List<PhotoItem>,
    val isDeleted: Boolean,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // id
        parcel.readSerializable() as Date,
        parcel.readString(), // content
        parcel.readSerializable() as Date, // createdAt
        parcel.readSerializable() as Date, // updatedAt
        mutableListOf<PhotoItem>().apply {
            // The count written before the photos says how many PhotoItem records to read, and
            // each must be read in full so that isDeleted comes next.
            val size = parcel.readInt()
            repeat(size) {
                add(PhotoItem.CREATOR.createFromParcel(parcel))
            }
        }, // photos
        parcel.readInt() != 0 // isDeleted
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeSerializable(date)
            writeString(content)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            // Two photos write 2, then both photos, then the flag; changing this order breaks the
            // constructor.
            writeInt(photos.size)
            photos.forEach { it.writeToParcel(this, flags) }
            writeInt(if (isDeleted) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            return Note(parcel)
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }

}
