/*
 * Bundles a named emoji group with its icon and member emojis, and parcels them by handing off to
 * the icon's and each emoji's own writers and creators.
 */
package com.obdarel.sosonote.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QuanoDexGroup(
    val name: String,
    val groupEmoji: GroupEmoji,
    val emojis: List<Emoji>,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // name
        GroupEmoji.CREATOR.createFromParcel(parcel), // groupEmoji
        mutableListOf<Emoji>().apply {
            // Reads the emoji count the writer stored, then rebuilds that many emojis; the icon
            // must already have been read, matching the write order.
            val size = parcel.readInt()
            repeat(size) {
                add(Emoji.CREATOR.createFromParcel(parcel))
            }
        } // emojis
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            groupEmoji.writeToParcel(this, flags)
            writeInt(emojis.size)
            // An empty list writes only a count of 0.
            emojis.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuanoDexGroup> {
        override fun createFromParcel(parcel: Parcel): QuanoDexGroup {
            return QuanoDexGroup(parcel)
        }

        override fun newArray(size: Int): Array<QuanoDexGroup?> {
            return arrayOfNulls(size)
        }
    }
}
