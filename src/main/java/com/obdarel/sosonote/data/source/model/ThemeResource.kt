/*
 * Bundles a theme's name and mode with four nested resource groups into one Parcelable value.
 * writeToParcel writes the two strings, then calls each nested value's own writeToParcel in the
 * order colors, images, contentModes, fonts. Creator reads them back in exactly that sequence
 * through each nested type's CREATOR, so both sides must change together.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class ThemeResource(val name: String,
                         val mode: String,
                         val colors: Color,
                         val images: Image,
                         val contentModes: ContentMode,
                         val fonts: Font): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ThemeResource> = Creator()
    }

    class Creator : Parcelable.Creator<ThemeResource> {
        override fun createFromParcel(source: Parcel): ThemeResource = ThemeResource(
                name = source.readString()!!,
                mode = source.readString()!!,
                colors = Color.CREATOR.createFromParcel(source),
                images = Image.CREATOR.createFromParcel(source),
                contentModes = ContentMode.CREATOR.createFromParcel(source),
                fonts = Font.CREATOR.createFromParcel(source))

        override fun newArray(size: Int): Array<ThemeResource?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mode)
        // Nested values are written inline with no type header, so the reader must know the exact
        // type and position of each one.
        colors.writeToParcel(dest, flags)
        images.writeToParcel(dest, flags)
        contentModes.writeToParcel(dest, flags)
        fonts.writeToParcel(dest, flags)
    }
}
