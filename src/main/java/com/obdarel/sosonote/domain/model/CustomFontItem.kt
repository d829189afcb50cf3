/*
 * Holds a selectable font, derives local-server and remote addresses for fonts not bundled as app
 * assets, and parcels its four fields in one fixed order.
 */
package com.obdarel.sosonote.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CustomFontItem(
    val name: String,
    val fontFamily: String,
    val url: String? = null,
    val isChecked: Boolean = false,
) : Parcelable {

    /**
     * Takes the last path segment of a non-asset URL and appends it to the local fonts path, so a
     * URL ending in Nanum.ttf is served locally as Nanum.ttf; asset or null URLs give null.
     */
    val urlBasedLocalServer: String?
        get() {
            val isInternal = url?.contains("file:///android_asset") == true
            return if (isInternal.not()) url?.let { Uri.parse(it).lastPathSegment }?.let { "http://localhost:5050/fonts/$it" }
            else null
        }

    val urlBasedRemoteServer: String?
        get() {
            val isInternal = url?.contains("file:///android_asset") == true
            return if (isInternal.not()) url else null
        }

    /**
     * Reads in the order writeToParcel writes; isChecked travels as 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(fontFamily)
        out.writeString(url)
        out.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomFontItem> {
        override fun createFromParcel(parcel: Parcel): CustomFontItem {
            return CustomFontItem(parcel)
        }

        override fun newArray(size: Int): Array<CustomFontItem?> {
            return arrayOfNulls(size)
        }
    }
}
