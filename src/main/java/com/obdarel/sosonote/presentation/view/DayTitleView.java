/*
 * Provides a header view that inflates a theme-emoji binding into itself and forwards a calendar
 * day, an emoji and a theme to that binding, which renders them. It starts hidden (GONE) with a
 * translation set from its current height, so a caller must show it explicitly.
 */
package com.obdarel.sosonote.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.domain.model.Emoji;

import app.binding.ThemeEmojiBinding;

public final class DayTitleView extends ConstraintLayout {

    public ThemeEmojiBinding binding;

    public DayTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        binding = ThemeEmojiBinding.inflate(LayoutInflater.from(context), this, true);

        setTranslationY(-this.getHeight());
        setVisibility(View.GONE);
    }

    public final void setCalendarDay(CalendarDay calendarDay) {
        // The day must be non-null; a null day throws here before the binding is touched.
        Intrinsics.checkNotNullParameter(calendarDay, "calendarDay");
        binding.setDay(calendarDay);
    }

    public final void setEmoji(Emoji emoji) {
        binding.setEmoji(emoji);
    }

    public final void setTheme(ThemeResource themeResource) {
        // A null theme is ignored, which leaves the previously bound theme in place instead of
        // clearing it.
        if (themeResource != null) {
            binding.setTheme(themeResource);
        }
    }

}
