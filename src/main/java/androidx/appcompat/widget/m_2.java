package androidx.appcompat.widget;

import com.obdarel.sosonote.domain.model.Emoji;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.LocalDate;

import java.util.Map;

/**
 * Day emoji lookups for the widgets.
 */
public final class m_2 {

    private m_2() {
    }

    /**
     * The image url of the date's emoji in a map keyed as the day emoji map is (the day's
     * CalendarDay hash code as decimal text), or null when the date has none.
     */
    public static String p(Map<String, Emoji> emojis, LocalDate date) {
        CalendarDay day = CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        Emoji emoji = emojis.get(String.valueOf(day.hashCode()));
        return emoji == null ? null : emoji.getUrl();
    }
}
