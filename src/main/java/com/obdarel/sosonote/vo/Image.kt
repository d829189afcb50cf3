/*
 * Passes a set of string image entries, four lists of BackgroundImage and a list of password-cover
 * strings between Android components as a Parcelable. writeToParcel flattens the fields in
 * declaration order and puts each BackgroundImage list's size before its elements.
 * CREATOR.createFromParcel reads them back in exactly that order. The parcel holds no field tags,
 * so any change to field order or count must be made the same way in both methods.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

data class Image(val patternBackground: String,

                 val headerForeground: List<BackgroundImage> = listOf(),
                 val headerBackground: List<BackgroundImage> = listOf(),
                 val bottomForeground: List<BackgroundImage> = listOf(),
                 val bottomBackground: List<BackgroundImage> = listOf(),

                 val setting: String,
                 val calendarFold: String,
                 val calendarDatePickerAdd: String,
                 val calendarDatePicker: String,

                 val calendarDate: String,

                 val keypadPicker: String,

                 val passwordCover: List<String> = listOf()) : Parcelable {

    /**
     * Writes one string, then four size-prefixed lists, then six strings, then the string list;
     * for example, two header foregrounds write the int 2 followed by two BackgroundImage records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(patternBackground)
        parcel.writeInt(headerForeground.size)
        headerForeground.forEach {
            // Each element writes its own fields straight into the same parcel with flags 0, so
            // the reader must read them in place through BackgroundImage.CREATOR.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(headerBackground.size)
        headerBackground.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(bottomForeground.size)
        bottomForeground.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(bottomBackground.size)
        bottomBackground.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(setting)
        parcel.writeString(calendarFold)
        parcel.writeString(calendarDatePickerAdd)
        parcel.writeString(calendarDatePicker)
        parcel.writeString(calendarDate)
        parcel.writeString(keypadPicker)
        // writeStringList records its own length, so passwordCover needs no manual count and is
        // read back with createStringArrayList.
        parcel.writeStringList(passwordCover)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Arguments are read by position in the writer's order; each !! throws a
            // NullPointerException if a null string or list is read.
            return Image(
                    parcel.readString()!!,
                    mutableListOf<BackgroundImage>().apply {
                        // Reads the count written before this list, then decodes exactly that many
                        // BackgroundImage entries; a count of 0 gives an empty list.
                        repeat(parcel.readInt()) {
                            add(BackgroundImage.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<BackgroundImage>().apply {
                        repeat(parcel.readInt()) {
                            add(BackgroundImage.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<BackgroundImage>().apply {
                        repeat(parcel.readInt()) {
                            add(BackgroundImage.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<BackgroundImage>().apply {
                        repeat(parcel.readInt()) {
                            add(BackgroundImage.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
