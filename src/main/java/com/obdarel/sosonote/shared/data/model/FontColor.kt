/*
 * Holds five color strings for text roles and makes them Parcelable by writing and reading the
 * strings in one fixed order.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FontColor(
  val headline: String,
  val body: String,
  val bodySub: String,
  val smallText: String,
  val caption: String
) : Parcelable {
  /**
   * The order here must match createFromParcel, because swapping two writes would swap the colors
   * read back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(headline)
    parcel.writeString(body)
    parcel.writeString(bodySub)
    parcel.writeString(smallText)
    parcel.writeString(caption)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<FontColor> {
    /**
     * Each !! throws on a null string, so a parcel with a missing color fails instead of yielding
     * null.
     */
    override fun createFromParcel(parcel: Parcel): FontColor {
      return FontColor(
        headline = parcel.readString()!!,
        body = parcel.readString()!!,
        bodySub = parcel.readString()!!,
        smallText = parcel.readString()!!,
        caption = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<FontColor?> = arrayOfNulls(size)
  }
}
