/*
 * Builds the large widget's RemoteViews for each widget id. Each view gets a click target, today's
 * two titles, seven day numbers from a week list computed from today, and eight emoji images. The
 * images are looked up in a map built from the written days and emojis fetched by the base class.
 * updateWidgetViews does all the work and is reached from onUpdate and from onReceive. A fresh
 * RemoteViews is made per id and pushed with updateAppWidget only after the blocking emoji step
 * completes.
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
import nd.b_2
import nd.e_2
import widgetbase.BaseEmojiWidgetProvider
import widgetsize.WidgetSizeProvider

class LargeQuanoDexWidgetProvider : BaseEmojiWidgetProvider() {

    /**
     * Each id is handled on its own with a new RemoteViews and its own today value, and an empty
     * widgetIds array sends no update at all.
     */
    fun updateWidgetViews(context: Context, manager: AppWidgetManager, widgetIds: IntArray) {
        val sizes = WidgetSizeProvider(context, 12)

        for (appWidgetId in widgetIds) {
            val size = sizes.getSize(appWidgetId)
            Logger.d("LargeQuanoDexWidgetProvider widgetId= $appWidgetId, width= ${size.j}, height= ${size.k}}")

            val views = RemoteViews(context.packageName, R.layout.widget_large_quanodex)
            val today = e_2.W()

            views.setOnClickPendingIntent(R.id.widgetContainerView, getClickPendingIntent(context))
            views.setTextViewText(R.id.todayTopTitleTextView, getTopTitle(today))
            views.setTextViewText(R.id.todayBottomTitleTextView, getBottomTitle(today))

            // The Sunday-first week that contains today
            val daysOfWeek = today.let {
                val list: MutableList<e_2> = mutableListOf()
                // weekValue is 0 when M() equals b_2.SUNDAY, otherwise M().r(). The first loop
                // adds weekValue entries and the second adds 7 - weekValue, so any weekValue from
                // 0 to 7 yields exactly seven entries, which the fixed index reads 0 to 6 below
                // rely on.
                var weekValue = if (it.M() == b_2.SUNDAY) 0 else it.M().r()

                for (i in 0 until weekValue) {
                    // Arguments to U run from weekValue down to 1, so weekValue 3 adds U(3), U(2),
                    // U(1) in that order.
                    list.add(it.U((weekValue - i).toLong()))
                }

                for (i in weekValue until 7) {
                    // Arguments to b0 run from 0 up to 6 - weekValue, so weekValue 3 adds b0(0)
                    // through b0(3), and the b0(0) entry lands at index weekValue.
                    list.add(it.b0((i - weekValue).toLong()))
                }

                list
            }

            // Slot order follows list order: index 0 fills the first text view and index 6 the
            // seventh.
            views.setTextViewText(R.id.firstDayTextView, daysOfWeek[0].l.toString())
            views.setTextViewText(R.id.secondDayTextView, daysOfWeek[1].l.toString())
            views.setTextViewText(R.id.thirdDayTextView, daysOfWeek[2].l.toString())
            views.setTextViewText(R.id.fourthDayTextView, daysOfWeek[3].l.toString())
            views.setTextViewText(R.id.fifthDayTextView, daysOfWeek[4].l.toString())
            views.setTextViewText(R.id.sixthDayTextView, daysOfWeek[5].l.toString())
            views.setTextViewText(R.id.seventhDayTextView, daysOfWeek[6].l.toString())

            // Emoji images are loaded before the views are pushed to the widget
            runBlocking {
                // runBlocking holds the thread running the widget callback until both fetches and
                // all image calls return.
                val writtenDays = fetchWrittenDays.invoke()
                val emojis = fetchEmojis.invoke()
                // Every image slot below reads this map through z0_2.j, with either today or one
                // of the week entries.
                val many: Map<String, Emoji> = z0_2.K(emojis, writtenDays)
                val defaultImage = R.drawable.img_widget_calendar_datepicker_add

                // Only today's image passes defaultImage explicitly; the seven week slots call
                // setEmojiImage without that argument.
                setEmojiImage(context, views, appWidgetId, R.id.todayQuanoDexImageView, z0_2.j(many, today), defaultImage)
                setEmojiImage(context, views, appWidgetId, R.id.firstDayImageView, z0_2.j(many, daysOfWeek[0]))
                setEmojiImage(context, views, appWidgetId, R.id.secondDayImageView, z0_2.j(many, daysOfWeek[1]))
                setEmojiImage(context, views, appWidgetId, R.id.thirdDayImageView, z0_2.j(many, daysOfWeek[2]))
                setEmojiImage(context, views, appWidgetId, R.id.fourthDayImageView, z0_2.j(many, daysOfWeek[3]))
                setEmojiImage(context, views, appWidgetId, R.id.fifthDayImageView, z0_2.j(many, daysOfWeek[4]))
                setEmojiImage(context, views, appWidgetId, R.id.sixthDayImageView, z0_2.j(many, daysOfWeek[5]))
                setEmojiImage(context, views, appWidgetId, R.id.seventhDayImageView, z0_2.j(many, daysOfWeek[6]))
            }

            // Reached only after runBlocking returns, so the pushed views already carry every
            // image set above.
            manager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * super.onUpdate runs first, then the views are rebuilt for exactly the ids the system passed
     * in.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.d("LargeQuanoDexWidgetProvider onUpdate instance= $this")
        updateWidgetViews(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.d("LargeQuanoDexWidgetProvider onEnabled")
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Logger.d("LargeQuanoDexWidgetProvider onReceive instance= $this")
        val action = intent.action
        Logger.d("LargeQuanoDexWidgetProvider onReceive action= $action")

        // Only these two actions trigger a rebuild here. The ids come from getAppWidgetIds for
        // this provider class, not from the intent, so every placed instance is refreshed.
        when (action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE, AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, LargeQuanoDexWidgetProvider::class.java))
                updateWidgetViews(context, appWidgetManager, appWidgetIds)
            }
        }
    }
}
