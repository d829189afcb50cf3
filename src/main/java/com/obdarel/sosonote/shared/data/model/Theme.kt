/*
 * Bundles a theme's name and mode with nested colour, image, content-mode and font objects for
 * passing through a Parcel. The two strings go first, then each nested object through its own
 * writeToParcel. The parcel constructor reads them back in that sequence through each type's
 * CREATOR, so reordering either side garbles every later field.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class Theme(
        val name: String,
        val mode: String,
        val colors: Color,
        val images: Image,
        val contentModes: ContentMode,
        val fonts: Font
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            Color.CREATOR.createFromParcel(parcel),
            Image.CREATOR.createFromParcel(parcel),
            ContentMode.CREATOR.createFromParcel(parcel),
            Font.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mode)
        // Nested objects are written inline with no class name or null marker, so the reader must
        // already know each type and none may be null.
        colors.writeToParcel(parcel, 0)
        images.writeToParcel(parcel, 0)
        contentModes.writeToParcel(parcel, 0)
        fonts.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme {
            return Theme(parcel)
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }
}
