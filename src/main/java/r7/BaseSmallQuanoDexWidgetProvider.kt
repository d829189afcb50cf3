/*
 * Renders the small home-screen widget, showing today and the three days before it. For each
 * widget id it builds a RemoteViews from widget_small_quanodex and sets a tap target that opens
 * MainActivity. It writes today's title and the weekday names and dates of the three earlier days.
 * It then loads the stored groups and day emojis to place today's image and one image per earlier
 * day. Both lifecycle overrides are final, and the loads run inside runBlocking, so
 * updateAppWidget for an id is called only after they and the image calls return.
 */
package r7

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.viewmodel.toEmojiMap
import com.obdarel.sosonote.pro.R
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDate
import timber.log.Timber

abstract class BaseSmallQuanoDexWidgetProvider : QuanoDexWidgetProvider() {

    final override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Timber.d("BaseSmallQuanoDexWidgetProvider onEnabled")
    }

    /**
     * Final, so every subclass refreshes through updateWidgetViews, after the parent's onUpdate
     * has run.
     */
    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.d("BaseSmallQuanoDexWidgetProvider onUpdate instance= ${this}")
        updateWidgetViews(context, appWidgetManager, appWidgetIds)
    }

    fun updateWidgetViews(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // Created once per call and shared across all ids in it.
        val widgetSizeProvider = WidgetSizeProvider(context)

        // Each id is rebuilt in full and pushed separately; an empty array leaves every widget
        // untouched.
        for (appWidgetId in appWidgetIds) {
            Timber.d("BaseSmallQuanoDexWidgetProvider widgetId= $appWidgetId")

            val (widgetContainerWidth, widgetContainerHeight) = widgetSizeProvider.widgetContainerSizePx(appWidgetId)
            Timber.d("BaseSmallQuanoDexWidgetProvider widgetId= $appWidgetId, width= $widgetContainerWidth, height= $widgetContainerHeight}")

            val appWidgetView = RemoteViews(context.packageName, R.layout.widget_small_quanodex)

            val today: LocalDate = LocalDate.now()
            // The three cells cover the three days before today, oldest first, and today is not
            // among them. With today on 3 March in a non-leap year they are 28 February, 1 March
            // and 2 March, because minusDays crosses month ends.
            val previousPreviousDay = today.minusDays(3)
            val previousDay = today.minusDays(2)
            val yesterday = today.minusDays(1)

            val mainActivityIntent = Intent().setClassName(context, "com.obdarel.sosonote.view.MainActivity")
            val mainActivityPendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE)
            appWidgetView.setOnClickPendingIntent(R.id.widgetContainerLayout, mainActivityPendingIntent)

            // provide assets
            appWidgetView.setImageViewResource(R.id.widgetContainerImageView, containerImageResId())
            appWidgetView.setImageViewResource(R.id.calendarImageView, calendarImageResId())

            // provide title
            setTextViewText(appWidgetView, context, R.id.todayTopTitleTextView, "${today.dayOfWeekName()},")
            setTextViewText(appWidgetView, context, R.id.todayBottomTitleTextView, "${today.dateText()}")

            // Unlike the large widget's fixed labels, each label follows its own date, so on a
            // Monday the cells get the names for Friday, Saturday and Sunday.
            setDayOfWeekTextViewText(appWidgetView, context, R.id.firstDayOfWeekTextview, "${previousPreviousDay.dayOfWeekName()}")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.secondDayOfWeekTextview, "${previousDay.dayOfWeekName()}")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.thirdDayOfWeekTextview, "${yesterday.dayOfWeekName()}")

            // Only the day of month is shown, so the March example above reads 28, 1, 2.
            setDayTextViewText(appWidgetView, context, R.id.firstDayTextView, "${previousPreviousDay.dayOfMonth}")
            setDayTextViewText(appWidgetView, context, R.id.secondDayTextView, "${previousDay.dayOfMonth}")
            setDayTextViewText(appWidgetView, context, R.id.thirdDayTextView, "${yesterday.dayOfMonth}")

            // runBlocking blocks the calling thread until both loads and the image calls inside
            // return.
            runBlocking {
                val quanoDexGroups =
                    quanoDexGroupsUseCase.loadQuanoDexGroups()

                val selectedDayEmojis =
                    selectedDayEmojisUseCase.loadSelectedDayEmojis()

                // One map from both loads serves today and the three earlier dates.
                val quanoDexToMonthEmojiHashMap = selectedDayEmojis.toEmojiMap(quanoDexGroups)

                val todayEmojiUrl = dayEmojiUrl(quanoDexToMonthEmojiHashMap, today)
                // Today alone falls back to defaultQuanoDexResId(). The three earlier cells get no
                // default.
                setQuanoDexImage(context, appWidgetView, appWidgetId, R.id.todayQuanoDexImageView, todayEmojiUrl, defaultQuanoDexResId())

                // Each cell's image is looked up by its own date, in the same order as the labels
                // and dates above.
                loadQuanoDexImage(this@BaseSmallQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.firstDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, previousPreviousDay))
                loadQuanoDexImage(this@BaseSmallQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.secondDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, previousDay))
                loadQuanoDexImage(this@BaseSmallQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.thirdDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, yesterday))
            }

            // Replaces the widget's previous content with this view.
            appWidgetManager.updateAppWidget(appWidgetId, appWidgetView)
        }
    }
}
