/*
 * Holds a theme's style name together with its color, image, content-mode and font groups. The
 * whole tree becomes parcelable by writing each group's own parcel data in sequence after the
 * style string.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

data class Theme(
    val style: String,
    val colors: Color,
    val images: Image,
    val contentModes : ContentMode,
    val fonts : Font
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Theme> = object : Parcelable.Creator<Theme> {
            // Reads fields in exactly the order writeToParcel wrote them; readString()!! throws if
            // the style slot holds null, and any reordering on either side misreads every later
            // field.
            override fun createFromParcel(source: Parcel): Theme = Theme(
                source.readString()!!,
                Color.CREATOR.createFromParcel(source),
                Image.CREATOR.createFromParcel(source),
                ContentMode.CREATOR.createFromParcel(source),
                Font.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<Theme?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(style)
        colors.writeToParcel(this, 0)
        images.writeToParcel(this, 0)
        contentModes.writeToParcel(this, 0)
        fonts.writeToParcel(this, 0)
    }
}
