/*
 * Carries a theme's name, an optional url and a thumbnail as a Parcelable value; writeToParcel
 * emits the three strings in the order the parcel constructor reads them, so both must change
 * together.
 */
package com.obdarel.sosonote.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimpleTheme(val name: String, val url: String? = null, val thumbnail: String) : Parcelable {
    /**
     * The non-null assertions throw if name or thumbnail was written as null; only url may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!) {
    }

    fun isDefault(): Boolean = name == "default"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleTheme> {
        override fun createFromParcel(parcel: Parcel): SimpleTheme {
            return SimpleTheme(parcel)
        }

        override fun newArray(size: Int): Array<SimpleTheme?> {
            return arrayOfNulls(size)
        }
    }
}
