package app.data.api

import com.obdarel.sosonote.data.source.model.QuanoDexListResultDTO
import com.obdarel.sosonote.data.source.model.SimpleThemeDTO
import com.obdarel.sosonote.data.source.model.ThemeResource
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The content server: theme list and themes, emoji groups, font list and font files. A relative
 * url is taken from the server's base url.
 */
interface RetrofitFactory {
    @GET
    suspend fun getThemes(@Url url: String): List<SimpleThemeDTO>

    @GET
    suspend fun fetchTheme(@Url url: String): ThemeResource

    @GET
    suspend fun getQuanoDexList(@Url url: String): QuanoDexListResultDTO

    @GET
    suspend fun getCustomFontList(@Url url: String): ResponseBody

    @Streaming
    @GET
    fun getFontFile(@Url url: String): Flow<ResponseBody>
}
