/*
 * Groups a background string with six nested color sections and flattens them into one Parcel
 * stream. writeToParcel writes the string and then calls each section's own writeToParcel.
 * createFromParcel reads in that same sequence through each section's CREATOR, so the nested
 * formats sit back to back with no length or type markers between them.
 */
package com.obdarel.sosonote.data.source.model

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
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Color> = object : Parcelable.Creator<Color> {
            override fun createFromParcel(source: Parcel): Color =
                Color(
                    source.readString()!!,
                    CalendarColor.CREATOR.createFromParcel(source),
                    SubColor.CREATOR.createFromParcel(source),
                    KeypadColor.CREATOR.createFromParcel(source),
                    FontColor.CREATOR.createFromParcel(source),
                    TintColor.CREATOR.createFromParcel(source),
                    ToolColor.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<Color?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(background)
        calendar.writeToParcel(dest, flags)
        sub.writeToParcel(dest, flags)
        keypad.writeToParcel(dest, flags)
        font.writeToParcel(dest, flags)
        tint.writeToParcel(dest, flags)
        tool.writeToParcel(dest, flags)
    }
}
