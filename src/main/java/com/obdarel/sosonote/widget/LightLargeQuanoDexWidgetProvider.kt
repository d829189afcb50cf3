package com.obdarel.sosonote.widget

import com.obdarel.sosonote.pro.R
import r7.BaseLargeQuanoDexWidgetProvider

/**
 * The large day emoji widget in the light look.
 */
class LightLargeQuanoDexWidgetProvider : BaseLargeQuanoDexWidgetProvider() {

    override fun containerImageResId() = R.drawable.img_widget_light_container

    override fun calendarImageResId() = R.drawable.img_widget_light_calendar

    override fun defaultQuanoDexResId() = R.drawable.img_widget_calendar_datepicker_add
}
