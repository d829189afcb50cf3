/*
 * Groups a background string with six nested color sets and parcels them as one flat stream. The
 * background comes first, then each nested set in a fixed order, and each set's own CREATOR and
 * writeToParcel read or write its fields in place.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class Color(
    val background: String,
    val calendar: CalendarColor,
    val sub: SubColor,
    val keypad: KeypadColor,
    val font: FontColor,
    val tint: TintColor,
    val tool: ToolColor
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Color> = object :
            Parcelable.Creator<Color> {
            // Each nested CREATOR continues reading from where the previous one stopped, so this
            // order must match writeToParcel below exactly, because no markers separate the
            // sections.
            override fun createFromParcel(parcel: Parcel): Color {
                return Color(
                    background = parcel.readString()!!,
                    calendar = CalendarColor.CREATOR.createFromParcel(parcel),
                    sub = SubColor.CREATOR.createFromParcel(parcel),
                    keypad = KeypadColor.CREATOR.createFromParcel(parcel),
                    font = FontColor.CREATOR.createFromParcel(parcel),
                    tint = TintColor.CREATOR.createFromParcel(parcel),
                    tool = ToolColor.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<out Color?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The incoming flags are not forwarded, and each nested write receives 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        calendar.writeToParcel(parcel, 0)
        sub.writeToParcel(parcel, 0)
        keypad.writeToParcel(parcel, 0)
        font.writeToParcel(parcel, 0)
        tint.writeToParcel(parcel, 0)
        tool.writeToParcel(parcel, 0)
    }
}
