package com.obdarel.calendar;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;

import java.util.Locale;

/**
 * One label of the calendar's weekday row: the weekday's short name in the device language.
 */
public final class DayView extends TextView {

    public DayView(Context context, DayOfWeek dayOfWeek) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
    }
}
