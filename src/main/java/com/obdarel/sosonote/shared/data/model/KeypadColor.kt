/*
 * Holds a keypad's background and line color strings and carries them through a Parcel, with
 * background written first and line second. The Parcel constructor reads them back in that order,
 * and CREATOR uses that constructor.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class KeypadColor(
  val background: String,
  val line: String
): Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(background)
    parcel.writeString(line)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<KeypadColor> {
    override fun createFromParcel(parcel: Parcel): KeypadColor {
      return KeypadColor(parcel)
    }

    override fun newArray(size: Int): Array<KeypadColor?> {
      return arrayOfNulls(size)
    }
  }
}
