package decoration;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import style.DatePickerImages;

/**
 * Puts the theme's picker image behind the selected day. Without images or a selected day nothing
 * is decorated.
 */
public final class SelectionDecorator implements DayViewDecorator {

    public CalendarDay selectedDate;
    public DatePickerImages image;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return image != null && day.equals(selectedDate);
    }

    @Override
    public void decorate(DayViewFacade view) {
        if (image != null) {
            view.setSelectionDrawable(new DayImageDrawable(image.picker, null));
        }
    }
}
