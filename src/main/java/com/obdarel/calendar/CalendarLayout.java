/*
 * Builds a vertical calendar widget: a row of seven weekday headers stacked above a
 * MaterialCalendarView, both spaced from the CalendarLayout XML attributes. The constructor wires
 * four decorator objects into the calendar. Each style or data setter changes one of them and then
 * calls invalidateDecorators, so the calendar redraws with the new state. Touch handling is split:
 * onInterceptTouchEvent takes over mostly vertical drags, and onTouchEvent turns each later move
 * into an integer Y step for scrollYListener. Both share lastTouchY, while taps and horizontal
 * swipes stay with the calendar.
 */
package com.obdarel.calendar;

import androidx.core.view.ViewGroupKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.obdarel.sosonote.pro.R;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import style.DayTextStyle;
import style.WeekDayTextStyle;

import decoration.DayImageDrawable;
import decoration.DayTextDecorator;
import decorator.ForegroundImage;
import decoration.ForegroundImageDecorator;
import decoration.SelectionDecorator;
import decoration.TodayDecorator;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.WeekFields;

public final class CalendarLayout extends LinearLayout {

    /**
     * Built from the same AttributeSet as this layout, so the mcv_ attributes written on this view
     * in XML also configure the calendar.
     */
    public final MaterialCalendarView calendarView;
    /**
     * Holds the date drawn as selected; it changes only through setSelectedDate, independently of
     * the calendar's own selection.
     */
    public final SelectionDecorator selectedDecorator = new SelectionDecorator();
    public final TodayDecorator todayDecorator = new TodayDecorator();
    public final ForegroundImageDecorator foregroundImageDecorator = new ForegroundImageDecorator();
    /**
     * Contributes its dayDecorators collection, not itself, to the calendar; setDayTextStyle swaps
     * its dayTextStyle.
     */
    public final DayTextDecorator dayTextDecorator = new DayTextDecorator();
    public final LinearLayout weekRow;
    /**
     * Receives the integer Y step of each move in onTouchEvent; while null, those steps are
     * dropped but the moves are still consumed.
     */
    public Function1<? super Integer, Unit> scrollYListener;
    /**
     * Set on ACTION_DOWN and on every move handled in onTouchEvent, but not on intercepted moves,
     * so the first step onTouchEvent reports is measured from the down point.
     */
    public float lastTouchY;
    public float lastTouchX;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // Each spacing value is read as a pixel size and defaults to 0 when the attribute is
        // absent.
        TypedArray typedArray =
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.CalendarLayout, 0, 0);
        int marginLeft = typedArray.getLayoutDimension(R.styleable.CalendarLayout_calendarSpacingStart, 0);
        int marginRight = typedArray.getLayoutDimension(R.styleable.CalendarLayout_calendarSpacingEnd, 0);
        int marginTop = typedArray.getLayoutDimension(R.styleable.CalendarLayout_calendarSpacingTop, 0);
        int marginBottom = typedArray.getLayoutDimension(R.styleable.CalendarLayout_calendarSpacingBottom, 0);
        int paddingLeft = typedArray.getLayoutDimension(R.styleable.CalendarLayout_calendarPaddingStart, 0);
        int paddingRight = typedArray.getLayoutDimension(R.styleable.CalendarLayout_calendarPaddingEnd, 0);
        int weekRowMarginTop = typedArray.getLayoutDimension(R.styleable.CalendarLayout_weekRowMarginTop, 0);
        int weekRowMarginBottom =
            typedArray.getLayoutDimension(R.styleable.CalendarLayout_weekRowMarginBottom, 0);

        calendarView = new MaterialCalendarView(context, attrs);
        LinearLayout.LayoutParams calLayoutParams =
            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        calLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        calendarView.setLayoutParams(calLayoutParams);
        // Only horizontal padding is applied here; vertical spacing comes from the margins.
        calendarView.setPadding(paddingLeft, 0, paddingRight, 0);
        // A resource id of 0, or the -1 default, leaves the background untouched; setBgColor can
        // later recolor it only if it is a GradientDrawable.
        int bgId = typedArray.getResourceId(R.styleable.CalendarLayout_calendarBackground, -1);
        if (bgId > 0) {
            calendarView.setBackgroundResource(bgId);
        }
        calendarView.setElevation(typedArray.getDimension(R.styleable.CalendarLayout_calendarElevation, 0));
        calendarView.setTopbarVisible(false);
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_OTHER_MONTHS);
        // Sets the calendar's own selection to today; selectedDecorator keeps its initial value
        // until setSelectedDate is called.
        calendarView.setSelectedDate(CalendarDay.today());
        DayImageDrawable.attach(calendarView);
        calendarView.addDecorators(selectedDecorator, todayDecorator, foregroundImageDecorator);
        calendarView.addDecorators(dayTextDecorator.dayDecorators);
        // Recycled before the variable is reused for the second obtainStyledAttributes call.
        typedArray.recycle();

        typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaterialCalendarView, 0, 0);
        // The tile width from the calendar's own styleable lets each weekday header match a day
        // column; when unset it is 0, which keeps headers at wrap_content.
        int dayViewWidth =
            typedArray.getDimensionPixelSize(R.styleable.MaterialCalendarView_mcv_tileWidth, 0);
        typedArray.recycle();

        weekRow = new LinearLayout(context);
        LinearLayout.LayoutParams weekRowParams =
            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Adding the calendar's padding to its margins lines the header columns up with the
        // calendar's content, e.g. a 16 px margin plus 8 px padding gives a 24 px start inset.
        weekRowParams.setMargins(
            marginLeft + paddingLeft, weekRowMarginTop, marginRight + paddingRight, weekRowMarginBottom);
        weekRow.setLayoutParams(weekRowParams);
        // The first day is an int where 1 means Sunday, hence the minus one: a value of 2 gives
        // SUNDAY.plus(1), which is Monday. DayOfWeek.plus wraps past Saturday.
        DayOfWeek firstDay = DayOfWeek.SUNDAY.plus(calendarView.getFirstDayOfWeek() - 1);
        // A week field starting on firstDay numbers the days 1 to 7 from it, so setting that field
        // to 1 moves a date back to the start of its week.
        TemporalField dayOfWeekField = WeekFields.of(firstDay, 1).dayOfWeek();
        CalendarDay current = calendarView.getCurrentDate();
        LocalDate firstDayOfWeek =
            LocalDate.of(current.getYear(), current.getMonth() + 1, current.getDay()).with(dayOfWeekField, 1L);

        int dayFromCal = firstDayOfWeek.getDayOfWeek().getValue();
        // firstDayOfWeek already falls on firstDay, so off is 0 and the start moves back exactly 7
        // days with the weekday unchanged. Only getDayOfWeek of each date is used below, so the
        // headers run from firstDay onward.
        int off = firstDay.getValue() - dayFromCal;
        LocalDate day = firstDayOfWeek.plusDays(off >= 0 ? off - 7 : off);

        // Seven headers with a spacer between each pair give weekRow thirteen children,
        // alternating header and spacer.
        for (int i = 0; i < 7; i++) {

            DayView v = new DayView(getContext(), day.getDayOfWeek());
            LinearLayout.LayoutParams crtParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (dayViewWidth != 0) {
                crtParams.width = dayViewWidth;
            }
            v.setLayoutParams(crtParams);
            // Applies to this layout, not weekRow, letting children draw into its padding.
            setClipToPadding(false);

            weekRow.addView(v);

            if (i < 6) {
                View view = new View(getContext());
                // Zero size with weight 1 makes the six spacers split the leftover width equally,
                // spreading the headers across the row.
                view.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 1.0f));
                weekRow.addView(view);
            }

            day = day.plusDays(1);
        }

        // Added first, so the header sits above the calendar in this vertical layout.
        addView(weekRow);
        addView(calendarView);
    }

    public final Function1<Integer, Unit> getScrollYListener() {
        return (Function1<Integer, Unit>) scrollYListener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = x;
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = x - lastTouchX;
                float moveY = y - lastTouchY;
                if (Math.abs(moveY) > Math.abs(moveX)) {
                    if (Math.abs(moveY) > 50) { // min move y px
                        return true;
                    }
                }
                break;
            }
        }
        // Downs are never intercepted, so children still receive taps.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Each move reports the step since the last reported position, which the listener
                // scrolls by. The int cast drops the fraction.
                float moveY = y - lastTouchY;
                lastTouchY = y;
                Function1<? super Integer, Unit> listener = scrollYListener;
                if (listener != null) {
                    listener.invoke((int) moveY);
                }
                // Moves are consumed whether or not a listener is set; every other action goes to
                // the superclass.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public final void setDayTextStyle(DayTextStyle textStyle) {
        dayTextDecorator.dayTextStyle = textStyle;
        calendarView.invalidateDecorators();
    }

    /**
     * Only DayView children are styled, and the spacers are skipped. Color.parseColor throws
     * IllegalArgumentException on an unrecognized color string, and textSize is taken as dp.
     */
    public final void setWeekDayTextStyle(WeekDayTextStyle textStyle) {
        Iterator<View> iterator = ViewGroupKt.getChildren(weekRow).iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            if (view instanceof DayView) {
                ((DayView) view).setTextColor(Color.parseColor(textStyle.textColor));
                ((DayView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textStyle.textSize);
                ((DayView) view).setTypeface(textStyle.typeface);
            }
        }
    }

    /**
     * Recolors in place only a GradientDrawable background; any other background, or none, is left
     * as is. An unparsable color string throws.
     */
    public final void setBgColor(String bgColorString) {
        Drawable background = calendarView.getBackground();
        GradientDrawable drawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (drawable != null) {
            drawable.setColor(Color.parseColor(bgColorString));
        }
    }

    /**
     * Replaces rather than merges: existing entries are cleared before the new ones are copied in,
     * and then the calendar redraws.
     */
    public final void setForegroundImages(Map<String, ForegroundImage> container) {
        foregroundImageDecorator.foregroundImages.clear();
        foregroundImageDecorator.foregroundImages.putAll(container);
        calendarView.invalidateDecorators();
    }

    /**
     * Stores a new CalendarDay for the same date in the decorator only. The calendar's own
     * selection, which getSelectedDay returns, does not change, and a null day throws
     * NullPointerException.
     */
    public final void setSelectedDate(CalendarDay day) {
        selectedDecorator.selectedDate = CalendarDay.from(day.getDate());
        calendarView.invalidateDecorators();
    }

    public final void setScrollYListener(Function1<? super Integer, Unit> listener) {
        scrollYListener = listener;
    }

    public final void setOnDateChangedListener(OnDateSelectedListener listener) {
        calendarView.setOnDateChangedListener(listener);
    }

    /**
     * Returns the calendar's own selection, which the constructor set to today, not the
     * decorator's date.
     */
    public final CalendarDay getSelectedDay() {
        return calendarView.getSelectedDate();
    }

    public final void setOnMonthChangedListener(OnMonthChangedListener listener) {
        calendarView.setOnMonthChangedListener(listener);
    }
}
