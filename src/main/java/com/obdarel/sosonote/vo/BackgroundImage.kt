/*
 * Holds an image url together with a ViewGravity and an Offset, and writes them to a Parcel in a
 * fixed order: the url, the gravity's enum name, then the Offset's own fields. CREATOR reads them
 * back in the same order.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * Background image with its gravity and offset.
 */
data class BackgroundImage(
    val url: String, val gravity: ViewGravity,
    val offset: Offset = Offset(0, 0)) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(url)
    // The gravity is stored by constant name, and valueOf throws if that name no longer exists
    // when the parcel is read.
    dest.writeString(gravity.name)
    offset.writeToParcel(dest, 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BackgroundImage> =
        object : Parcelable.Creator<BackgroundImage> {
          override fun createFromParcel(source: Parcel): BackgroundImage {
            // Each !! throws NullPointerException if a null string was read.
            return BackgroundImage(source.readString()!!,
                ViewGravity.valueOf(source.readString()!!),
                Offset.CREATOR.createFromParcel(source))
          }

          override fun newArray(size: Int): Array<BackgroundImage?> {
            return arrayOfNulls(size)
          }
        }
  }
}
