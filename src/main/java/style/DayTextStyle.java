package style;

import android.graphics.Typeface;

/**
 * How the calendar's day numbers are drawn. Colours are strings ("#RRGGBB" or "#AARRGGBB") for
 * days before today, today, days after today and days of another month; then the theme's caption
 * and small text sizes (dp) and typefaces.
 */
public final class DayTextStyle {

    public final String yesterdayColor;
    public final String todayColor;
    public final String tomorrowColor;
    public final String otherMonthColor;
    public final int captionSize;
    public final Typeface captionTypeface;
    public final int smallSize;
    public final Typeface smallTypeface;

    public DayTextStyle(String yesterdayColor, String todayColor, String tomorrowColor, String otherMonthColor,
                        int captionSize, Typeface captionTypeface, int smallSize, Typeface smallTypeface) {
        this.yesterdayColor = yesterdayColor;
        this.todayColor = todayColor;
        this.tomorrowColor = tomorrowColor;
        this.otherMonthColor = otherMonthColor;
        this.captionSize = captionSize;
        this.captionTypeface = captionTypeface;
        this.smallSize = smallSize;
        this.smallTypeface = smallTypeface;
    }
}
