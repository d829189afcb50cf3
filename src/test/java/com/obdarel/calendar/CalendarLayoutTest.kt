/*
 * Builds a CalendarLayout inside a bare Robolectric Activity and drives it through its public
 * methods and raw touch events. dayViews collects the shown day cells, and dateOf reads each
 * cell's date. The single test runs in order. It first checks that today is selected, then that a
 * tap on another day of the same month reaches the date-changed listener. Next it checks that
 * setSelectedDate draws the picker image and that setForegroundImages puts an emoji drawable on
 * that day. Last, a vertical drag must report scroll offsets. Each later step reuses the cell
 * chosen for the tap.
 */
package com.obdarel.calendar

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import decoration.DayImageDrawable
import decorator.ForegroundImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import style.DatePickerImages

@RunWith(RobolectricTestRunner::class)
class CalendarLayoutTest {

    /**
     * Walks the tree depth first and keeps only CheckedTextView cells whose isShown is true, so
     * cells that are not visible are left out.
     */
    private fun dayViews(view: View): List<CheckedTextView> = when (view) {
        is CheckedTextView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { dayViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Calls the cell's getDate method by name through ReflectionHelpers.
     */
    private fun dateOf(view: View): CalendarDay = ReflectionHelpers.callInstanceMethod(view, "getDate")

    @Test
    fun showsTodayReportsTapsShowsEmojisAndReportsDrags() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = CalendarLayout(activity, null)
        activity.setContentView(layout)
        // Runs the work posted to the main looper so the cells exist and are laid out before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle()

        val today = CalendarDay.today()
        assertEquals(today, layout.selectedDay)
        assertTrue(dayViews(layout).any { dateOf(it) == today })

        val picked = mutableListOf<CalendarDay>()
        // Records only selections, so a callback with selected false adds nothing.
        layout.setOnDateChangedListener { _, day, selected -> if (selected) picked.add(day) }
        // Picks a day other than today in today's month, so the tap selects a different day on the
        // same page.
        val other = dayViews(layout).first { dateOf(it) != today && dateOf(it).month == today.month }
        val otherDay = dateOf(other)
        other.performClick()
        assertEquals(listOf(otherDay), picked)

        // The selection set through the layout is drawn at once with the theme's picker image.
        layout.selectedDecorator.image = DatePickerImages("file:///add.png", "file:///picker.png", "file:///date.png")
        layout.setSelectedDate(otherDay)
        assertEquals("file:///picker.png", (ReflectionHelpers.getField<Any>(other, "selectionDrawable") as DayImageDrawable).url)

        // The key is the day's hashCode as a string; that is the key under which the layout finds
        // the image for that cell.
        layout.setForegroundImages(mapOf(otherDay.hashCode().toString() to ForegroundImage("file:///emoji.png", "day_emoji_01_smile_3")))
        val image = ReflectionHelpers.getField<Any>(other, "customBackground") as DayImageDrawable
        assertEquals("file:///emoji.png", image.url)

        val offsets = mutableListOf<Int>()
        layout.setScrollYListener { offsets.add(it) }
        // Touch coordinates are relative to the layout, so the cell's window position minus the
        // layout's gives its centre; for example, a cell at window y 400 with height 60 in a
        // layout at window y 100 gets y = 330.
        val at = IntArray(2).also { other.getLocationInWindow(it) }
        val origin = IntArray(2).also { layout.getLocationInWindow(it) }
        val x = (at[0] - origin[0] + other.width / 2).toFloat()
        val y = (at[1] - origin[1] + other.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        // One DOWN at the cell's centre, then moves to 80, 100 and 110 pixels below it, all sent
        // at the same event time.
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + 80, MotionEvent.ACTION_MOVE to y + 100, MotionEvent.ACTION_MOVE to y + 110)
            .forEach { (action, eventY) -> layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, eventY, 0)) }
        // The move to +80 reports nothing, the move to +100 reports 100, and the move to +110
        // reports the remaining 10.
        assertEquals(listOf(100, 10), offsets)
    }
}
