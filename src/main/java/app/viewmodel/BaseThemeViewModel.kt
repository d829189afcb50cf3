/*
 * Holds the current theme as observable state and downloads the fonts a theme needs. theme starts
 * at the default resource, and setTheme and getThemeOrDefault both fall back to that default on
 * null. preloadFonts runs through launchSafely, fetches every uncached font URL in parallel on the
 * IO dispatcher, and writes each one under rootPath by its derived file name.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import java.io.File
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.data.source.model.DefaultValueKt.getDefaultThemeResource
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import timber.log.Timber
import util.toFileName

open class BaseThemeViewModel : ScopedViewModel() {

    @JvmField val theme = MutableLiveData(getDefaultThemeResource())

    fun getThemeOrDefault(): ThemeResource {
        return theme.value ?: getDefaultThemeResource()
    }

    fun preloadFonts(nextTheme: ThemeResource, rootPath: String, isCached: (String) -> Boolean) {
        launchSafely {
            // isCached is checked against the same derived name the download is written to, so a
            // saved font is skipped next time.
            nextTheme.fonts.allUrls
                .filter { url -> !isCached(url.toFileName()) }
                .map { url ->
                    async(Dispatchers.IO) {
                        Timber.d("preload download font url: $url")

                        try {
                            val request = Request.Builder().url(url).build()
                            val response = OkHttpClient().newCall(request).execute()
                            val inputStream = response.body?.source()?.inputStream()
                            // With no response body, nothing is written.
                            if (inputStream != null) {
                                File(rootPath, url.toFileName()).outputStream().use { inputStream.copyTo(it) }
                            }
                        } catch (e: Exception) {
                            Timber.d("error!!")
                        }
                    }
                }.awaitAll()
        }
    }

    /**
     * Launches block in this view model's scope; a failure is logged and posted to error.
     */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(exceptionHandler, block = block)

    fun setTheme(themeResource: ThemeResource?) {
        theme.value = themeResource ?: getDefaultThemeResource()
    }
}
