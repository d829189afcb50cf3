/*
 * Groups six text styles, each an Item of url, font family and size, and makes the group and each
 * Item Parcelable. Font writes its Items one after another into one parcel and reads them back in
 * the same fixed order, so the write and read sequences must stay aligned.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Font(
  val headline: Item,
  val middletext: Item,
  val body: Item,
  val caption: Item,
  val smalltext: Item,
  val smallertext: Item
) : Parcelable {

  @Keep
  data class Item(
    val url: String,
    val fontFamily: String,
    val size: Int
  ) : Parcelable {
    // File name: everything after the last '/' of the url
    val nameFromUrl: String
      get() = url.substring(url.lastIndexOf('/') + 1)

    /**
     * Writes the fields in the order createFromParcel reads them, so reordering either side shifts
     * every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(url)
      parcel.writeString(fontFamily)
      parcel.writeInt(size)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Item> {
      /**
       * Each !! throws if the parcel holds null there, so url and fontFamily are never null after
       * reading.
       */
      override fun createFromParcel(parcel: Parcel): Item =
        Item(
          url = parcel.readString()!!,
          fontFamily = parcel.readString()!!,
          size = parcel.readInt()
        )

      override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }
  }

  /**
   * Items are written in place with no count or marker, so createFromParcel reads exactly six
   * Items in this order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    headline.writeToParcel(parcel, 0)
    middletext.writeToParcel(parcel, 0)
    body.writeToParcel(parcel, 0)
    caption.writeToParcel(parcel, 0)
    smalltext.writeToParcel(parcel, 0)
    smallertext.writeToParcel(parcel, 0)
  }

  override fun describeContents(): Int = 0

  /**
   * Duplicate urls collapse to one and first-seen order is kept, so six styles sharing one url
   * give a one-element list.
   */
  val allUrls: List<String>
    get() = listOf(
      headline.url,
      middletext.url,
      body.url,
      caption.url,
      smalltext.url,
      smallertext.url
    ).distinct()

  companion object CREATOR : Parcelable.Creator<Font> {
    override fun createFromParcel(parcel: Parcel): Font {
      return Font(
        headline = Item.createFromParcel(parcel),
        middletext = Item.createFromParcel(parcel),
        body = Item.createFromParcel(parcel),
        caption = Item.createFromParcel(parcel),
        smalltext = Item.createFromParcel(parcel),
        smallertext = Item.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<Font?> = arrayOfNulls(size)
  }
}
