/*
 * Renders the large home-screen widget with a seven-day row. For each widget id it builds a
 * RemoteViews from widget_large_quanodex and sets a tap target that opens MainActivity. It fills
 * today's title and the Sunday-to-Saturday labels and dates of the current week. It then loads the
 * stored groups and day emojis and places today's large image plus one image per weekday cell.
 * onUpdate runs the parent's handling and then updateWidgetViews, and the emoji loads sit inside
 * runBlocking, so each id's view reaches AppWidgetManager only after those loads and the image
 * calls return.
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
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import timber.log.Timber

abstract class BaseLargeQuanoDexWidgetProvider : QuanoDexWidgetProvider() {

    /**
     * Final, so subclasses keep this enable path; it only adds a debug log after the parent's
     * handling.
     */
    final override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Timber.d("LargeQuanoDexWidgetProvider onEnabled")
    }

    /**
     * Final, so every subclass refreshes through updateWidgetViews, after the parent's onUpdate
     * has run.
     */
    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.d("LargeQuanoDexWidgetProvider onUpdate instance= ${this}")
        updateWidgetViews(context, appWidgetManager, appWidgetIds)
    }

    fun updateWidgetViews(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // One provider is created per call and shared across all ids in it.
        val widgetSizeProvider = WidgetSizeProvider(context)

        // Each id gets its own RemoteViews and its own updateAppWidget call; an empty array
        // changes nothing.
        for (appWidgetId in appWidgetIds) {
            val (widgetContainerWidth, widgetContainerHeight) = widgetSizeProvider.widgetContainerSizePx(appWidgetId)
            Timber.d("LargeQuanoDexWidgetProvider widgetId= $appWidgetId, width= $widgetContainerWidth, height= $widgetContainerHeight}")

            val appWidgetView = RemoteViews(context.packageName, R.layout.widget_large_quanodex)

            // Read per id from the system clock in the default zone, and used for the title, the
            // week row and today's image.
            val today: LocalDate = LocalDate.now()

            val mainActivityIntent = Intent().setClassName(context, "com.obdarel.sosonote.view.MainActivity")
            // Request code 0 and an identical intent for every id, so all widgets share one
            // PendingIntent; FLAG_IMMUTABLE is required when targeting Android 12 and later.
            val mainActivityPendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE)
            appWidgetView.setOnClickPendingIntent(R.id.widgetContainerLayout, mainActivityPendingIntent)

            // provide assets
            appWidgetView.setImageViewResource(R.id.widgetContainerImageView, containerImageResId())
            appWidgetView.setImageViewResource(R.id.calendarImageView, calendarImageResId())

            // provide title
            setTextViewText(appWidgetView, context, R.id.todayTopTitleTextView, "${today.dayOfWeekName()},")
            setTextViewText(appWidgetView, context, R.id.todayBottomTitleTextView, "${today.dateText()}")

            // The labels are fixed and Sunday-first, matching daysInRow, which starts at the
            // Sunday on or before today.
            setDayOfWeekTextViewText(appWidgetView, context, R.id.firstDayOfWeekTextview, "Sun")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.secondDayOfWeekTextview, "Mon")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.thirdDayOfWeekTextview, "Tue")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.fourthDayOfWeekTextview, "Wed")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.fifthDayOfWeekTextview, "Thu")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.sixthDayOfWeekTextview, "Fri")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.seventhDayOfWeekTextview, "Sat")

            // Filled in two passes: the days before today, then today through Saturday.
            val daysInRow = mutableListOf<LocalDate>()

            // 현재 주의 첫번째 날짜로 이동
            val dayOfWeek = if (today.dayOfWeek === DayOfWeek.SUNDAY) {
                // Sunday becomes column 0; ThreeTen numbers Monday 1 through Sunday 7, so Monday
                // to Saturday keep 1 to 6 and only Sunday needs this case.
                0
            } else {
                today.dayOfWeek.value
            }
            // day stays equal to dayOfWeek through the repeat below and only counts up in the
            // while loop.
            var day = dayOfWeek

            // 해당 주의 날짜 구하기
            repeat(dayOfWeek) { iteration ->
                var value = day - iteration
                // Iteration i subtracts dayOfWeek - i days, oldest first: for Wednesday (3) that
                // gives today-3, today-2, today-1, Sunday to Tuesday; on Sunday the repeat runs
                // zero times.
                var date = today.minusDays(value.toLong())
                daysInRow.add(date)
            }

            // Continues from plusDays(0) up to plusDays(6 - dayOfWeek). With dayOfWeek 3 that is plusDays(0) to
            // plusDays(3), giving seven entries in all. For any dayOfWeek the list ends with at least
            // seven entries, so indexes 0 to 6 below stay in range.
            while (day < 7) {
                daysInRow.add(today.plusDays(day - dayOfWeek.toLong()))
                ++day
            }

            // Only the day of month is shown, so a week spanning two months reads, for example,
            // 29, 30, 31, 1, 2, 3, 4.
            setDayTextViewText(appWidgetView, context, R.id.firstDayTextView, daysInRow[0].dayOfMonth.toString())
            setDayTextViewText(appWidgetView, context, R.id.secondDayTextView, daysInRow[1].dayOfMonth.toString())
            setDayTextViewText(appWidgetView, context, R.id.thirdDayTextView, daysInRow[2].dayOfMonth.toString())
            setDayTextViewText(appWidgetView, context, R.id.fourthDayTextView, daysInRow[3].dayOfMonth.toString())
            setDayTextViewText(appWidgetView, context, R.id.fifthDayTextView, daysInRow[4].dayOfMonth.toString())
            setDayTextViewText(appWidgetView, context, R.id.sixthDayTextView, daysInRow[5].dayOfMonth.toString())
            setDayTextViewText(appWidgetView, context, R.id.seventhDayTextView, daysInRow[6].dayOfMonth.toString())

            // runBlocking blocks the calling thread until both suspending loads and the image
            // calls inside return, so updateAppWidget below runs after them.
            runBlocking {
                val quanoDexGroups =
                    quanoDexGroupsUseCase.loadQuanoDexGroups()

                val selectedDayEmojis =
                    selectedDayEmojisUseCase.loadSelectedDayEmojis()

                // One map built from both loads serves every date lookup for this id.
                val quanoDexToMonthEmojiHashMap = selectedDayEmojis.toEmojiMap(quanoDexGroups)

                val todayEmojiUrl = dayEmojiUrl(quanoDexToMonthEmojiHashMap, today)
                // Today's large image gets defaultQuanoDexResId() as a fallback; the seven week
                // cells pass none.
                setQuanoDexImage(context, appWidgetView, appWidgetId, R.id.todayQuanoDexImageView, todayEmojiUrl, defaultQuanoDexResId())

                // Cell n uses daysInRow[n], so today's emoji also shows in today's weekday cell.
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.firstDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, daysInRow[0]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.secondDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, daysInRow[1]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.thirdDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, daysInRow[2]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.fourthDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, daysInRow[3]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.fifthDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, daysInRow[4]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.sixthDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, daysInRow[5]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.seventhDayImageView, dayEmojiUrl(quanoDexToMonthEmojiHashMap, daysInRow[6]))
            }

            // Pushes the built view, replacing what the widget showed before.
            appWidgetManager.updateAppWidget(appWidgetId, appWidgetView)
        }
    }
}
