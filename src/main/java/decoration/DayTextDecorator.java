package decoration;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Arrays;
import java.util.List;

import style.DayTextStyle;

/**
 * Draws the day numbers in the theme's caption size and typeface, coloured by their place against
 * today. A calendar decorator gives every day it decorates the same look, so there is one for the
 * days before today, one for today and one for the days after it.
 */
public final class DayTextDecorator {

    public DayTextStyle dayTextStyle;
    public final List<DayViewDecorator> dayDecorators = Arrays.asList(new DayText(-1), new DayText(0), new DayText(1));

    private final class DayText implements DayViewDecorator {
        // -1 before today, 0 today, 1 after today
        private final int place;

        DayText(int place) {
            this.place = place;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            CalendarDay today = CalendarDay.today();
            int dayPlace = day.isBefore(today) ? -1 : (day.isAfter(today) ? 1 : 0);
            return dayTextStyle != null && dayPlace == place;
        }

        @Override
        public void decorate(DayViewFacade view) {
            DayTextStyle style = dayTextStyle;
            if (style == null) {
                return;
            }
            String color = place < 0 ? style.yesterdayColor : (place == 0 ? style.todayColor : style.tomorrowColor);
            view.addSpan(new ForegroundColorSpan(Color.parseColor(color)));
            view.addSpan(new AbsoluteSizeSpan(style.captionSize, true));
            if (style.captionTypeface != null) {
                view.addSpan(new TypefaceSpan(style.captionTypeface));
            }
        }
    }

    private static final class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }
}
