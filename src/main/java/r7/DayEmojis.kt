package r7

import com.obdarel.sosonote.domain.model.Emoji
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.threeten.bp.LocalDate

/**
 * The image url of the date's emoji in a map keyed as the day emoji map is (the day's
 * CalendarDay hash code as decimal text), or null when the date has none.
 */
fun dayEmojiUrl(emojis: Map<String, Emoji>, date: LocalDate): String? {
    val day = CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth)
    return emojis[day.hashCode().toString()]?.url
}
