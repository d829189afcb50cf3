/*
 * Carries a theme, its name and its simple themes across Parcelable boundaries. An optional start
 * date decides whether the basic theme is selected and is formatted as month/day.
 */
package com.obdarel.sosonote.vo

import android.os.Parcelable

import com.obdarel.sosonote.shared.data.model.SimpleTheme
import com.obdarel.sosonote.shared.data.model.Theme

import kotlinx.parcelize.Parcelize

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@Parcelize
data class ThemeStore(
    val theme: Theme,
    val themeName: String?,
    val simpleThemes: List<SimpleTheme>,
    val startDateOfDay: Date? = null
) : Parcelable {

    /**
     * Calendar months are zero-based, hence the +1, so March 5 gives "3/5". A null date gives
     * "null/null".
     */
    fun formatedStartDateOfDay(): String = "${startDateOfDay?.run {
        GregorianCalendar().let {
            it.time = this
            it.get(Calendar.MONTH) + 1
        }
    }}/${startDateOfDay?.run {
        GregorianCalendar().let {
            it.time = this
            it.get(Calendar.DATE)
        }
    }}"

    /**
     * Only a missing start date counts as basic-theme selection.
     */
    fun isBasicThemeSelection() = startDateOfDay == null
}
