/*
 * Holds an integer x and y pair and sends it through a Parcel as two ints, x first and then y. The
 * Parcel constructor reads them back in the same order, and CREATOR uses that constructor.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class Offset(
  val x: Int,
  val y: Int
): Parcelable {
  constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(x)
    parcel.writeInt(y)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Offset> {
    override fun createFromParcel(parcel: Parcel): Offset {
      return Offset(parcel)
    }

    override fun newArray(size: Int): Array<Offset?> {
      return arrayOfNulls(size)
    }
  }
}
