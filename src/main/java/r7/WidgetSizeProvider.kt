package r7

import android.appwidget.AppWidgetManager
import android.content.Context

/**
 * A placed widget's size in pixels, from the minimum width and maximum height (dp) the launcher
 * reports for it; 0 when it reports none.
 */
class WidgetSizeProvider(private val context: Context) {

    fun widgetContainerSizePx(appWidgetId: Int): Pair<Int, Int> {
        val options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
        val density = context.resources.displayMetrics.density
        val width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) * density
        val height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) * density
        return width.toInt() to height.toInt()
    }
}
