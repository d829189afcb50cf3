/*
 * Bundles a theme resource, its name, a list of simple themes and an optional start date, and
 * makes them Parcelable by hand. writeToParcel and Creator.createFromParcel must keep the same
 * field order: theme, name, list size and then each item, then the date. A null start date marks
 * the basic theme selection.
 */
package com.obdarel.sosonote.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.domain.model.SimpleTheme

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

data class ThemeStore(
    val theme: ThemeResource,
    val themeName: String?,
    val simpleThemes: List<SimpleTheme>,
    val startDateOfDay: Date? = null,
) : Parcelable {

    /**
     * Formats the start date as month/day without padding; Calendar.MONTH is zero-based, so March
     * 5 gives 3/5.
     */
    fun formattedStartDateOfDay(): String {
        return StringBuilder()
            .append(startDateOfDay?.let {
                val temp = GregorianCalendar()
                temp.time = it
                temp.get(Calendar.MONTH) + 1
            })
            .append('/')
            .append(startDateOfDay?.let {
                val temp = GregorianCalendar()
                temp.time = it
                temp.get(Calendar.DAY_OF_MONTH)
            })
            .toString()
    }

    fun isBasicThemeSelection() =
            startDateOfDay == null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(theme, flags)
        parcel.writeString(themeName)
        with(simpleThemes) {
            // The count is written before the items so the reader knows how many to read back.
            parcel.writeInt(size)
            forEach { parcel.writeParcelable(it, flags) }
        }
        // Written last, so it must also be read last in createFromParcel.
        parcel.writeSerializable(startDateOfDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ThemeStore> {
        override fun createFromParcel(parcel: Parcel): ThemeStore {
            return ThemeStore(
                parcel.readParcelable<ThemeResource>(ThemeStore::class.java.classLoader) as ThemeResource,
                parcel.readString(),
                ArrayList<SimpleTheme?>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<SimpleTheme>(ThemeStore::class.java.classLoader))
                    }
                } as List<SimpleTheme>,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<ThemeStore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeStore> = Creator()
    }
}
