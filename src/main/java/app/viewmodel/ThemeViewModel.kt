package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.j0_2
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.data.source.model.defaultThemeResource
import connection.HttpCall
import http.HttpClient
import http.HttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.Logger
import util.toFileName

open class ThemeViewModel : ScopedViewModel() {

    val theme = MutableLiveData(defaultThemeResource)

    fun getThemeOrDefault(): ThemeResource {
        return theme.value ?: defaultThemeResource
    }

    /**
     * Only fonts whose file name is not cached are downloaded, each in parallel on IO; awaitAll
     * waits for all of them.
     */
    fun preloadFonts(nextTheme: ThemeResource, rootPath: String, isCached: (String) -> Boolean) {
        launchSafely {
            nextTheme.fonts.allUrls
                .filter { url -> !isCached(url.toFileName()) }
                .map { url ->
                    async(Dispatchers.IO) {
                        Logger.log("preload download font url: $url")

                        try {
                            val request = HttpRequest.Builder().url(url).build()
                            val response = HttpCall(HttpClient(), request, false).execute()
                            val inputStream = response.body?.source()?.inputStream()
                            // A response with no body writes nothing.
                            if (inputStream != null) {
                                j0_2.L(inputStream, rootPath, url.toFileName())
                            }
                        } catch (e: Exception) {
                            Logger.log("error!!")
                        }
                    }
                }.awaitAll()
        }
    }

    /**
     * A null theme is replaced by defaultThemeResource.
     */
    fun setTheme(themeResource: ThemeResource?) {
        theme.j(themeResource ?: defaultThemeResource)
    }
}
