package r7

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

/** The weekday's short English name, e.g. "Sun", as the large widget's header writes them. */
fun LocalDate.dayOfWeekName(): String = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)

/** The date as month name and day, e.g. "March 5". */
fun LocalDate.dateText(): String = format(DateTimeFormatter.ofPattern("MMMM d", Locale.US))
