/*
 * Builds the small widget's RemoteViews for each widget id. Each view gets a click target and
 * today's two titles, plus three columns built from today.U(3), today.U(2) and today.U(1). Each
 * column shows day-of-week text, the l field and an emoji image, and today gets its own emoji
 * image. updateWidgetViews is reached from onUpdate and from onReceive for update and
 * options-changed broadcasts. Views are pushed with updateAppWidget only after the blocking emoji
 * step finishes.
 */
package com.obdarel.sosonote.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.google.android.play.core.assetpacks.z0_2
import com.obdarel.sosonote.pro.R
import com.obdarel.sosonote.vo.Emoji
import kotlinx.coroutines.runBlocking
import logging.Logger
import nd.e_2
import widgetbase.BaseEmojiWidgetProvider
import widgetsize.WidgetSizeProvider

class SmallQuanoDexWidgetProvider : BaseEmojiWidgetProvider() {

    /**
     * Each id gets its own RemoteViews and today value, and an empty widgetIds array sends no
     * update.
     */
    fun updateWidgetViews(context: Context, manager: AppWidgetManager, widgetIds: IntArray) {
        val sizes = WidgetSizeProvider(context, 12)

        for (appWidgetId in widgetIds) {
            Logger.d("SmallQuanoDexWidgetProvider widgetId= $appWidgetId")
            val size = sizes.getSize(appWidgetId)
            Logger.d("SmallQuanoDexWidgetProvider widgetId= $appWidgetId, width= ${size.j}, height= ${size.k}}")

            val views = RemoteViews(context.packageName, R.layout.widget_small_quanodex)
            val today = e_2.W()
            // The three values fill the columns in order: the U(3) result goes to the first
            // column, U(2) to the second and U(1) to the third.
            val minus3 = today.U(3)
            val minus2 = today.U(2)
            val minus1 = today.U(1)

            views.setOnClickPendingIntent(R.id.widgetContainerView, getClickPendingIntent(context))
            views.setTextViewText(R.id.todayTopTitleTextView, getTopTitle(today))
            views.setTextViewText(R.id.todayBottomTitleTextView, getBottomTitle(today))

            // Each column pairs getDayOfWeekText with the l field of the same value, so labels and
            // numbers stay aligned.
            views.setTextViewText(R.id.firstDayOfWeekTextview, getDayOfWeekText(minus3))
            views.setTextViewText(R.id.secondDayOfWeekTextview, getDayOfWeekText(minus2))
            views.setTextViewText(R.id.thridDayOfWeekTextview, getDayOfWeekText(minus1))
            views.setTextViewText(R.id.firstDayTextView, minus3.l.toString())
            views.setTextViewText(R.id.secondDayTextView, minus2.l.toString())
            views.setTextViewText(R.id.thirdDayTextView, minus1.l.toString())

            // Emoji images are loaded before the views are pushed to the widget
            runBlocking {
                // runBlocking holds the callback thread until both fetches and the four image
                // calls complete.
                val writtenDays = fetchWrittenDays.invoke()
                val emojis = fetchEmojis.invoke()
                // z0_2.K builds one map from the two fetch results, and all four image lookups
                // below read it through z0_2.j.
                val many: Map<String, Emoji> = z0_2.K(emojis, writtenDays)
                val defaultImage = R.drawable.img_widget_calendar_datepicker_add

                // Only today's image passes defaultImage; the three column images call
                // setEmojiImage without it.
                setEmojiImage(context, views, appWidgetId, R.id.todayQuanoDexImageView, z0_2.j(many, today), defaultImage)
                setEmojiImage(context, views, appWidgetId, R.id.firstDayImageView, z0_2.j(many, minus3))
                setEmojiImage(context, views, appWidgetId, R.id.secondDayImageView, z0_2.j(many, minus2))
                setEmojiImage(context, views, appWidgetId, R.id.thirdDayImageView, z0_2.j(many, minus1))
            }

            // Runs after runBlocking returns, so the pushed views already hold all four images.
            manager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * super.onUpdate runs before the views are rebuilt for the ids the system supplied.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.d("SmallQuanoDexWidgetProvider onUpdate instance= $this")
        updateWidgetViews(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.d("SmallQuanoDexWidgetProvider onEnabled")
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Logger.d("SmallQuanoDexWidgetProvider onReceive instance= $this")
        val action = intent.action
        Logger.d("SmallQuanoDexWidgetProvider onReceive action= $action")

        // Only update and options-changed actions cause a rebuild. getAppWidgetIds for this class
        // refreshes every placed instance, whatever ids the intent carried.
        when (action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE, AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, SmallQuanoDexWidgetProvider::class.java))
                updateWidgetViews(context, appWidgetManager, appWidgetIds)
            }
        }
    }
}
