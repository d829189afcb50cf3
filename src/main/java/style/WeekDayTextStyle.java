package style;

import android.graphics.Typeface;

/**
 * How the calendar's weekday labels are drawn: a colour string ("#RRGGBB" or "#AARRGGBB"), a size
 * in dp and a typeface (null keeps the label's typeface).
 */
public final class WeekDayTextStyle {

    public final String textColor;
    public final int textSize;
    public final Typeface typeface;

    public WeekDayTextStyle(String textColor, int textSize, Typeface typeface) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.typeface = typeface;
    }
}
