package r7

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.usecase.GetQuanoDexGroupsUseCase
import app.usecase.GetSelectedDayEmojisUseCase
import com.bumptech.glide.Glide
import com.obdarel.sosonote.domain.model.QuanoDexGroup
import com.obdarel.sosonote.domain.model.UserQuanoDex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Base of the day emoji widgets: the use cases they read, text and emoji image setters, and the
 * resources each look supplies.
 */
abstract class QuanoDexWidgetProvider : AppWidgetProvider(), KoinComponent {

    val quanoDexGroupsUseCase: GetQuanoDexGroupsUseCase by inject()
    val selectedDayEmojisUseCase: GetSelectedDayEmojisUseCase by inject()

    abstract fun containerImageResId(): Int
    abstract fun calendarImageResId(): Int
    abstract fun defaultQuanoDexResId(): Int

    suspend fun GetQuanoDexGroupsUseCase.loadQuanoDexGroups(): List<QuanoDexGroup> = invoke()

    // The widgets block the main thread while they draw, where this use case's own main
    // dispatcher could never run; the read is done on the calling thread instead.
    @Suppress("UNCHECKED_CAST")
    suspend fun GetSelectedDayEmojisUseCase.loadSelectedDayEmojis(): List<UserQuanoDex> = execute(null) as List<UserQuanoDex>

    fun setTextViewText(views: RemoteViews, context: Context, viewId: Int, text: String) {
        views.setTextViewText(viewId, text)
    }

    fun setDayOfWeekTextViewText(views: RemoteViews, context: Context, viewId: Int, text: String) {
        views.setTextViewText(viewId, text)
    }

    fun setDayTextViewText(views: RemoteViews, context: Context, viewId: Int, text: String) {
        views.setTextViewText(viewId, text)
    }

    /**
     * Shows the emoji image at thumb, or defaultResId when there is none or it can't be loaded
     * (0 leaves the view empty).
     */
    suspend fun setQuanoDexImage(context: Context, views: RemoteViews, appWidgetId: Int, viewId: Int, thumb: String?, defaultResId: Int) {
        val bitmap: Bitmap? = thumb?.let {
            withContext(Dispatchers.IO) {
                runCatching { Glide.with(context.applicationContext).asBitmap().load(it).submit().get() }
                    .onFailure { error -> Timber.w(error, "widget $appWidgetId: no image $thumb") }
                    .getOrNull()
            }
        }
        if (bitmap != null) {
            views.setImageViewBitmap(viewId, bitmap)
        } else {
            views.setImageViewResource(viewId, defaultResId)
        }
    }

    companion object {

        /** A day cell's emoji image, empty when the day has none. */
        suspend fun loadQuanoDexImage(provider: QuanoDexWidgetProvider, context: Context, views: RemoteViews, appWidgetId: Int, viewId: Int, thumb: String?) {
            provider.setQuanoDexImage(context, views, appWidgetId, viewId, thumb, 0)
        }

        /** Redraws every placed widget of the provider class now. */
        fun updateAll(context: Context?, providerClass: Class<out AppWidgetProvider>) {
            context ?: return
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(ComponentName(context, providerClass))
            if (ids.isEmpty()) return
            providerClass.getDeclaredConstructor().newInstance().onUpdate(context, manager, ids)
        }
    }
}
