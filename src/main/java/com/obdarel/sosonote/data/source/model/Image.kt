/*
 * Holds the image strings and background image lists that make up a theme, and carries them across
 * an Android Parcel. writeToParcel and Creator.createFromParcel walk the fields in one fixed
 * order. Each nullable BackgroundImage list is encoded by a pair of private extension helpers as a
 * presence int, then a size, then each element in BackgroundImage's own format. getImageUrls
 * flattens every image field except theme into one list of non-empty strings.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val patternBackground: String,
    val headerForeground: List<BackgroundImage>?,
    val headerBackground: List<BackgroundImage>?,
    val footerForeground: List<BackgroundImage>?,
    val footerBackground: List<BackgroundImage>?,
    val setting: String,
    val calendarFold: String,
    val calendarDatePickerAdd: String,
    val calendarDatePickerToday: String,
    val calendarDatePicker: String,
    val calendarDate: String,
    val keypadPicker: String,
    val passwordCover: List<String> = emptyList(),
    val theme: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }

    /**
     * Adds the eight single strings first, then the URLs from the header and footer lists, then
     * passwordCover; theme is left out and a null list adds nothing. For example, with
     * calendarDate empty, a two-item headerForeground, no other lists and an empty passwordCover,
     * 8 + 2 = 10 entries are collected and 9 are returned.
     */
    fun getImageUrls(): List<String> {
        val result = arrayListOf(
            setting,
            patternBackground,
            calendarFold,
            calendarDatePickerAdd,
            calendarDatePickerToday,
            calendarDatePicker,
            calendarDate,
            keypadPicker
        )
        result.addAll(headerForeground?.map { it.url } ?: emptyList())
        result.addAll(headerBackground?.map { it.url } ?: emptyList())
        result.addAll(footerForeground?.map { it.url } ?: emptyList())
        result.addAll(footerBackground?.map { it.url } ?: emptyList())
        result.addAll(passwordCover)

        // Only empty strings are removed here; duplicate URLs stay in the result.
        return result.filter { it.isNotEmpty() }
    }

    override fun describeContents() = 0

    /**
     * This write order must match the read order in createFromParcel. Moving one field on only one
     * side shifts every value read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(patternBackground)
        parcel.writeBackgroundImages(headerForeground, flags)
        parcel.writeBackgroundImages(headerBackground, flags)
        parcel.writeBackgroundImages(footerForeground, flags)
        parcel.writeBackgroundImages(footerBackground, flags)
        parcel.writeString(setting)
        parcel.writeString(calendarFold)
        parcel.writeString(calendarDatePickerAdd)
        parcel.writeString(calendarDatePickerToday)
        parcel.writeString(calendarDatePicker)
        parcel.writeString(calendarDate)
        parcel.writeString(keypadPicker)
        parcel.writeStringList(passwordCover)
        parcel.writeString(theme)
    }

    // Writes a presence flag, then the size and each image when the list is present
    private fun Parcel.writeBackgroundImages(imageList: List<BackgroundImage>?, flags: Int) {
        // A null list writes only the 0 flag, so the reader returns null rather than an empty
        // list; null and empty stay distinct.
        if (imageList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(imageList.size)

            // Each element writes its own fields in sequence, so the reader must consume exactly
            // size elements before the next field.
            imageList.forEach { it.writeToParcel(this, flags) }
        }
    }

    class Creator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Each !! throws if this slot holds null. The non-null properties mean the writer
            // never puts null in these slots.
            val patternBackground = parcel.readString()!!
            val headerForeground = parcel.readBackgroundImages()
            val headerBackground = parcel.readBackgroundImages()
            val footerForeground = parcel.readBackgroundImages()
            val footerBackground = parcel.readBackgroundImages()
            val setting = parcel.readString()!!
            val calendarFold = parcel.readString()!!
            val calendarDatePickerAdd = parcel.readString()!!
            val calendarDatePickerToday = parcel.readString()!!
            val calendarDatePicker = parcel.readString()!!
            val calendarDate = parcel.readString()!!
            val keypadPicker = parcel.readString()!!
            // Reads back the list written by writeStringList. An empty passwordCover comes back as
            // an empty list.
            val passwordCover = parcel.createStringArrayList()!!
            val theme = parcel.readString()!!

            return Image(
                patternBackground,
                headerForeground,
                headerBackground,
                footerForeground,
                footerBackground,
                setting,
                calendarFold,
                calendarDatePickerAdd,
                calendarDatePickerToday,
                calendarDatePicker,
                calendarDate,
                keypadPicker,
                passwordCover,
                theme,
            )
        }

        private fun Parcel.readBackgroundImages(): List<BackgroundImage>? {
            // Any nonzero value counts as present, though the writer only uses 1.
            val hasImage = readInt() != 0
            return if (hasImage) {
                val size = readInt()
                // Builds the list in order by calling BackgroundImage.CREATOR once per element,
                // which consumes exactly what writeBackgroundImages wrote.
                List(size) {  BackgroundImage.CREATOR.createFromParcel(this) }
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
