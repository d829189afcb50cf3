/*
 * Inflates view_day_title, binds it through QuanoDexItemBinding with a day and the default theme,
 * and checks the title text and the root's background colour. It then checks that a second setDay
 * reaches the view once bindings are executed.
 */
package app.binding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.obdarel.sosonote.data.source.model.DefaultValueKt
import com.obdarel.sosonote.pro.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DayTitleBindingTest {
    @Test
    fun dayTitleBindsDayAndThemeAndRebindsOnChange() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.view_day_title, FrameLayout(context), false)
        val binding = QuanoDexItemBinding(null, root)
        val theme = DefaultValueKt.getDefaultThemeResource()

        // The expected titles write month 2 as 3 and month 11 as 12, one more than the value
        // passed, then the day.
        binding.setDay(CalendarDay.from(2021, 2, 5))
        binding.setTheme(theme)
        // The set values reach the views only when bindings execute; until then the title keeps
        // its old text.
        binding.executePendingBindings()
        assertEquals("3/5", binding.titleView.text.toString())
        assertEquals(Color.parseColor(theme.colors.background), (root.background as ColorDrawable).color)
        assertFalse(binding.hasPendingBindings())

        // Only the day changes here; the theme bound before stays in place.
        binding.setDay(CalendarDay.from(2021, 11, 24))
        binding.executePendingBindings()
        assertEquals("12/24", binding.titleView.text.toString())
    }
}
