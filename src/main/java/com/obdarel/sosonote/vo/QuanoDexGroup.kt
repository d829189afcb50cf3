/*
 * Groups a name, its GroupEmoji and its emojis into one parcelable record, writing each child
 * record's own parcel layout inline.
 */
package com.obdarel.sosonote.vo

import android.os.Parcel
import android.os.Parcelable

data class QuanoDexGroup(
        val name: String,
        val groupEmoji: GroupEmoji,
        val emojis: List<Emoji>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuanoDexGroup> = Creator()
    }

    class Creator : Parcelable.Creator<QuanoDexGroup> {
        /**
         * The read order mirrors writeToParcel: name, the group emoji fields, a count, then that
         * many emojis; three emojis are stored as the int 3 followed by three emoji records.
         */
        override fun createFromParcel(p: Parcel) = QuanoDexGroup(
                p.readString(),
                GroupEmoji.CREATOR.createFromParcel(p),
                MutableList(p.readInt()) { Emoji.CREATOR.createFromParcel(p) }
        )
        override fun newArray(size: Int): Array<QuanoDexGroup?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(name)
        groupEmoji.writeToParcel(p, 0)
        p.writeInt(emojis.size)
        emojis.forEach { it.writeToParcel(p, 0) }
    }


}
