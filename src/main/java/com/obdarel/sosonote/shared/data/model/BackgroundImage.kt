/*
 * Holds an image url, a ViewGravity and an optional Offset, and flattens them into a Parcel and
 * back in one fixed order: the url, the gravity's enum name, an int presence flag, then the
 * Offset's own fields.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class BackgroundImage(
    val url: String,
    val gravity: ViewGravity,
    val offset: Offset? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BackgroundImage> = object :
            Parcelable.Creator<BackgroundImage> {
            override fun createFromParcel(parcel: Parcel): BackgroundImage {
                return BackgroundImage(
                    url = parcel.readString()!!,
                    gravity = ViewGravity.valueOf(parcel.readString()!!),
                    offset = if (parcel.readInt() != 0) Offset.CREATOR.createFromParcel(parcel)
                    else null
                )
            }

            override fun newArray(size: Int): Array<out BackgroundImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(gravity.name)
        // The flag tells createFromParcel whether Offset data follows. With 0, the offset is null
        // and nothing more is read, so the writer and reader must stay in step.
        if(offset == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offset.writeToParcel(parcel, 0)
        }
    }
}
