/*
 * Passes a background image description through an Android Parcel. writeToParcel writes the url,
 * the gravity name and an optional offset in a fixed order, and createFromParcel reads them back
 * in that same order.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class BackgroundImage(
    val url: String,
    val gravity: ViewGravity,
    val offset: Offset? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundImage> = object : Parcelable.Creator<BackgroundImage> {
            override fun createFromParcel(source: Parcel): BackgroundImage =
                BackgroundImage(
                    source.readString()!!,
                    ViewGravity.valueOf(source.readString()!!),
                    source.readInt().takeIf { it != 0 }?.let {
                        Offset.CREATOR.createFromParcel(source)
                    }
                )

            override fun newArray(size: Int): Array<BackgroundImage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(gravity.name)
        if (offset == null) {
            writeInt(0)
        } else {
            writeInt(1)
            offset.writeToParcel(dest, flags)
        }
    }
}
