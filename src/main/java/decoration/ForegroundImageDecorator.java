package decoration;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashMap;
import java.util.Map;

import decorator.ForegroundImage;

/**
 * Draws each day's emoji image on its day. The images are keyed by the day's CalendarDay hash code
 * as decimal text.
 */
public final class ForegroundImageDecorator implements DayViewDecorator {

    public final Map<String, ForegroundImage> foregroundImages = new HashMap<>();
    // The calendar asks shouldDecorate for a day right before it copies the decoration's drawable
    // for that day, so the copy shows this day's image.
    private CalendarDay lastDay;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        lastDay = day;
        return foregroundImages.containsKey(String.valueOf(day.hashCode()));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(new DayImageDrawable(null, null) {
            @Override
            protected DayImageDrawable copy() {
                ForegroundImage image = lastDay == null ? null : foregroundImages.get(String.valueOf(lastDay.hashCode()));
                return image == null ? new DayImageDrawable(null, null) : new DayImageDrawable(image.url, image.cacheKey);
            }
        });
    }
}
