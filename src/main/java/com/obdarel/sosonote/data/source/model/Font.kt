/*
 * Bundles six text-style entries, each with a url, font family and size, and makes the bundle
 * Parcelable. Font writes its entries in a fixed order by handing the parcel to each Item's
 * writeToParcel, and Font.Creator reads them back through Item.CREATOR in that same order, so the
 * two sequences must change together. allUrls collects the six urls without duplicates.
 */
package com.obdarel.sosonote.data.source.model

import android.os.Parcel
import android.os.Parcelable

import util.UrlUtils

data class Font(
    val headline: Item,
    val middletext: Item,
    val body: Item,
    val caption: Item,
    val smalltext: Item,
    val smallertext: Item
) : Parcelable {

    data class Item(
        val url: String,
        val fontFamily: String,
        val size: Int
    ) : Parcelable {

        /**
         * Computed on every read from url through UrlUtils.getNameFromUrl; it is neither stored
         * nor parceled.
         */
        val nameFromUrl: String
            get() = UrlUtils.getNameFromUrl(url)

        /**
         * The field order here must match createFromParcel below: url, fontFamily, then size.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(fontFamily)
            parcel.writeInt(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Item> {
            /**
             * Reads the fields in the order writeToParcel wrote them; each !! throws
             * NullPointerException if that string slot held null.
             */
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = Creator()
        }
    }

    /**
     * No count or marker is written, so a parcelled Font is just six Item records back to back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        headline.writeToParcel(parcel, flags)
        middletext.writeToParcel(parcel, flags)
        body.writeToParcel(parcel, flags)
        caption.writeToParcel(parcel, flags)
        smalltext.writeToParcel(parcel, flags)
        smallertext.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * distinct keeps first-occurrence order, so if headline and body share one url the list has
     * five entries.
     */
    val allUrls: List<String>
        get() = (
            listOf(
                headline.url,
                middletext.url,
                body.url,
                caption.url,
                smalltext.url,
                smallertext.url
            )
        ).distinct()

    class Creator : Parcelable.Creator<Font> {
        override fun createFromParcel(parcel: Parcel): Font {
            return Font(
                Item.CREATOR.createFromParcel(parcel),
                Item.CREATOR.createFromParcel(parcel),
                Item.CREATOR.createFromParcel(parcel),
                Item.CREATOR.createFromParcel(parcel),
                Item.CREATOR.createFromParcel(parcel),
                Item.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Font?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Font> = Creator()
    }
}
