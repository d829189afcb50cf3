package decoration;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Draws the theme's today image on today. A day's emoji, decorated later, takes its place.
 */
public final class TodayDecorator implements DayViewDecorator {

    public String todayImageUrl;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return todayImageUrl != null && day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        if (todayImageUrl != null) {
            view.setBackgroundDrawable(new DayImageDrawable(todayImageUrl, null));
        }
    }
}
