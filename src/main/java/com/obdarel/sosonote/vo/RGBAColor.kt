/*
 * Wraps a color string and exposes it through color, which for input longer than eight characters
 * moves characters 7 and 8 to just after the first. For example, "#11223344" becomes "#44112233",
 * while "#112233" is returned unchanged. Only the raw string is parceled, so the conversion is
 * applied again after reading.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

data class RGBAColor(private val _rgbaColor: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_rgbaColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Moves the trailing alpha of "#RRGGBBAA" to the front ("#AARRGGBB")
    val color: String = _rgbaColor
        get() = if (field.length > 8) StringBuilder(field.substring(0, 7)).insert(1, field.substring(7, 9)).toString() else field

    companion object CREATOR : Parcelable.Creator<RGBAColor> {
        override fun createFromParcel(parcel: Parcel): RGBAColor = RGBAColor(parcel.readString()!!)

        override fun newArray(size: Int): Array<RGBAColor?> = arrayOfNulls(size)
    }
}
