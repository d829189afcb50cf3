package r7

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.appcompat.widget.m_2
import ce.Logger
import com.obdarel.sosonote.pro.R
import com.obdarel.sosonote.view.MainActivity
import kotlinx.coroutines.runBlocking
import td.c_2
import td.f_2

/**
 * Shared body of the large widgets. Subclasses supply the container, calendar and default emoji
 * resources. onEnabled and onUpdate are final so subclasses cannot skip the redraw path.
 */
abstract class BaseLargeQuanoDexWidgetProvider : QuanoDexWidgetProvider() {

    final override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.d("LargeQuanoDexWidgetProvider onEnabled")
    }

    /**
     * super runs first, then every id in appWidgetIds is redrawn. An empty array redraws nothing.
     */
    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.d("LargeQuanoDexWidgetProvider onUpdate instance= ${this}")
        updateWidgetViews(context, appWidgetManager, appWidgetIds)
    }

    fun updateWidgetViews(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        val widgetSizeProvider = WidgetSizeProvider(context)

        // Each id gets its own RemoteViews and its own emoji loads, so n widgets mean n reads of
        // the emoji groups and selections.
        for (appWidgetId in appWidgetIds) {
            val (widgetContainerWidth, widgetContainerHeight) = widgetSizeProvider.widgetContainerSizePx(appWidgetId)
            Logger.d("LargeQuanoDexWidgetProvider widgetId= $appWidgetId, width= $widgetContainerWidth, height= $widgetContainerHeight}")

            val appWidgetView = RemoteViews(context.packageName, R.layout.widget_large_quanodex)

            val today: f_2 = f_2.T()

            val mainActivityIntent = Intent(context, MainActivity::class.java)
            // Request code 0 with an identical intent yields the same PendingIntent for every
            // widget. FLAG_IMMUTABLE is required when targeting Android 12 or later.
            val mainActivityPendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE)
            appWidgetView.setOnClickPendingIntent(R.id.widgetContainerLayout, mainActivityPendingIntent)

            // provide assets
            appWidgetView.setImageViewResource(R.id.widgetContainerImageView, containerImageResId())
            appWidgetView.setImageViewResource(R.id.calendarImageView, calendarImageResId())

            // provide title
            setTextViewText(appWidgetView, context, R.id.todayTopTitleTextView, "${today.dayOfWeekName()},")
            setTextViewText(appWidgetView, context, R.id.todayBottomTitleTextView, "${today.dateText()}")

            // The header is fixed Sunday to Saturday, so daysInRow[0] must be the cell under
            // "Sun".
            setDayOfWeekTextViewText(appWidgetView, context, R.id.firstDayOfWeekTextview, "Sun")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.secondDayOfWeekTextview, "Mon")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.thirdDayOfWeekTextview, "Tue")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.fourthDayOfWeekTextview, "Wed")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.fifthDayOfWeekTextview, "Thu")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.sixthDayOfWeekTextview, "Fri")
            setDayOfWeekTextViewText(appWidgetView, context, R.id.seventhDayOfWeekTextview, "Sat")

            val daysInRow = mutableListOf<f_2>()

            // 현재 주의 첫번째 날짜로 이동
            val dayOfWeek = if (today.E() === c_2.SUNDAY) {
                0
            } else {
                today.E().p()
            }
            var day = dayOfWeek

            // 해당 주의 날짜 구하기
            repeat(dayOfWeek) { iteration ->
                var value = day - iteration
                var date = today.O(value.toLong())
                daysInRow.add(date)
            }

            // Continues from a0(0) up to a0(6 - dayOfWeek). With dayOfWeek 3 that is a0(0) to
            // a0(3), giving seven entries in all. For any dayOfWeek the list ends with at least
            // seven entries, so indexes 0 to 6 below stay in range.
            while (day < 7) {
                daysInRow.add(today.a0(day - dayOfWeek.toLong()))
                ++day
            }

            setDayTextViewText(appWidgetView, context, R.id.firstDayTextView, daysInRow[0].n.toString())
            setDayTextViewText(appWidgetView, context, R.id.secondDayTextView, daysInRow[1].n.toString())
            setDayTextViewText(appWidgetView, context, R.id.thirdDayTextView, daysInRow[2].n.toString())
            setDayTextViewText(appWidgetView, context, R.id.fourthDayTextView, daysInRow[3].n.toString())
            setDayTextViewText(appWidgetView, context, R.id.fifthDayTextView, daysInRow[4].n.toString())
            setDayTextViewText(appWidgetView, context, R.id.sixthDayTextView, daysInRow[5].n.toString())
            setDayTextViewText(appWidgetView, context, R.id.seventhDayTextView, daysInRow[6].n.toString())

            // runBlocking holds the calling thread until both loads and all image calls return, so
            // the views sent below already carry the images.
            runBlocking {
                val quanoDexGroups =
                    quanoDexGroupsUseCase.loadQuanoDexGroups()

                val selectedDayEmojis =
                    selectedDayEmojisUseCase.loadSelectedDayEmojis()

                val quanoDexToMonthEmojiHashMap = m_2.I(selectedDayEmojis, quanoDexGroups)

                var thumbDrawableId = m_2.p(quanoDexToMonthEmojiHashMap, today)
                // Only the today image gets a default resource. The week cells pass just the
                // lookup result.
                setQuanoDexImage(context, appWidgetView, appWidgetId, R.id.todayQuanoDexImageView, thumbDrawableId, defaultQuanoDexResId())

                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.firstDayImageView, m_2.p(quanoDexToMonthEmojiHashMap, daysInRow[0]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.secondDayImageView, m_2.p(quanoDexToMonthEmojiHashMap, daysInRow[1]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.thirdDayImageView, m_2.p(quanoDexToMonthEmojiHashMap, daysInRow[2]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.fourthDayImageView, m_2.p(quanoDexToMonthEmojiHashMap, daysInRow[3]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.fifthDayImageView, m_2.p(quanoDexToMonthEmojiHashMap, daysInRow[4]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.sixthDayImageView, m_2.p(quanoDexToMonthEmojiHashMap, daysInRow[5]))
                loadQuanoDexImage(this@BaseLargeQuanoDexWidgetProvider, context, appWidgetView, appWidgetId, R.id.seventhDayImageView, m_2.p(quanoDexToMonthEmojiHashMap, daysInRow[6]))
            }

            // Must stay after runBlocking. Moving it earlier would push views without the emoji
            // images.
            appWidgetManager.updateAppWidget(appWidgetId, appWidgetView)
        }
    }
}
