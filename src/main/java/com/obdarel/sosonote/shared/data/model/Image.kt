/*
 * Carries the image URLs and background image lists for one appearance set and sends them through
 * an Android Parcel. getImageUrls flattens every URL into one list for callers that need them all.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them:
 * patternBackground, the four nullable lists, seven strings, the passwordCover list, then theme.
 * CREATOR builds instances through that constructor.
 */
package com.obdarel.sosonote.shared.data.model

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
  val passwordCover: List<String> = listOf(),
  val theme: String
) : Parcelable {
  /**
   * The result holds the eight single strings first, then the header foreground, header
   * background, footer foreground and footer background URLs, then passwordCover. A null list adds
   * nothing. For example, with all eight strings set, two header foreground images and the other
   * lists null or empty, the result has ten entries.
   */
  fun getImageUrls(): List<String> {
    val urls = mutableListOf(
      setting,
      patternBackground,
      calendarFold,
      calendarDatePickerAdd,
      calendarDatePickerToday,
      calendarDatePicker,
      calendarDate,
      keypadPicker
    )

    urls.addAll(headerForeground?.map { it.url } ?: listOf())
    urls.addAll(headerBackground?.map { it.url } ?: listOf())
    urls.addAll(footerForeground?.map { it.url } ?: listOf())
    urls.addAll(footerBackground?.map { it.url } ?: listOf())
    urls.addAll(passwordCover)

    // Empty strings are dropped and duplicates are kept.
    return urls.filter { it.isNotEmpty() }
  }

  /**
   * Each nullable list is read as a flag, where 0 gives null, then a size and that many elements
   * read through BackgroundImage.CREATOR. Any `!!` throws if the parcel holds a null where a
   * string or list is expected.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    if (parcel.readInt() != 0) {
      // The size is present only when the flag is nonzero, so it must not be read before the flag
      // is checked.
      val size = parcel.readInt()
      mutableListOf<BackgroundImage>().apply {
        repeat(size) {
          add(BackgroundImage.CREATOR.createFromParcel(parcel))
        }
      }
    } else null,
    if (parcel.readInt() != 0) {
      val size = parcel.readInt()
      mutableListOf<BackgroundImage>().apply {
        repeat(size) {
          add(BackgroundImage.CREATOR.createFromParcel(parcel))
        }
      }
    } else null,
    if (parcel.readInt() != 0) {
      val size = parcel.readInt()
      mutableListOf<BackgroundImage>().apply {
        repeat(size) {
          add(BackgroundImage.CREATOR.createFromParcel(parcel))
        }
      }
    } else null,
    if (parcel.readInt() != 0) {
      val size = parcel.readInt()
      mutableListOf<BackgroundImage>().apply {
        repeat(size) {
          add(BackgroundImage.CREATOR.createFromParcel(parcel))
        }
      }
    } else null,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.createStringArrayList()!!,
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(patternBackground)
    // Each nullable list is written as a presence flag, then its size and elements
    if (headerForeground != null) {
      parcel.writeInt(1)
      parcel.writeInt(headerForeground.size)
      // Elements are written inline with no type marker, so the reader has to know they are
      // BackgroundImage.
      headerForeground.forEach { it.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }

    if (headerBackground != null) {
      parcel.writeInt(1)
      parcel.writeInt(headerBackground.size)
      headerBackground.forEach { it.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }

    if (footerForeground != null) {
      parcel.writeInt(1)
      parcel.writeInt(footerForeground.size)
      footerForeground.forEach { it.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }

    if (footerBackground != null) {
      parcel.writeInt(1)
      parcel.writeInt(footerBackground.size)
      footerBackground.forEach { it.writeToParcel(parcel, 0) }
    } else {
      parcel.writeInt(0)
    }

    // These strings come after the four lists, unlike the constructor parameter order, and the
    // Parcel constructor reads them in this same order.
    parcel.writeString(setting)
    parcel.writeString(calendarFold)
    parcel.writeString(calendarDatePickerAdd)
    parcel.writeString(calendarDatePickerToday)
    parcel.writeString(calendarDatePicker)
    parcel.writeString(calendarDate)
    parcel.writeString(keypadPicker)
    // Paired with createStringArrayList in the Parcel constructor.
    parcel.writeStringList(passwordCover)
    parcel.writeString(theme)
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Image> {
    override fun createFromParcel(parcel: Parcel): Image {
      return Image(parcel)
    }

    /**
     * Returns an array of nulls of the requested size.
     */
    override fun newArray(size: Int): Array<Image?> {
      return arrayOfNulls(size)
    }
  }

}
