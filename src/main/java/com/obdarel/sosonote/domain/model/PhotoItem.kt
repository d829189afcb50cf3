/*
 * Parcels a photo entry as id, creation date and style string, read back in the same order; a
 * style left out at construction defaults to the path of the ImgPolaroid drawable resource.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.theme.ResourcePath
import java.util.Date

data class PhotoItem(val id: String, val createdAt: Date, val style: String = ResourcePath.DrawableResource.ImgPolaroid.instance.path): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(createdAt)
        parcel.writeString(style)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoItem> {
        override fun createFromParcel(parcel: Parcel): PhotoItem {
            // The non-null assertions hold because writeToParcel only writes the non-null id and
            // style values.
            return PhotoItem(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhotoItem?> {
            return arrayOfNulls(size)
        }
    }
}
