package app.data.remote

import app.data.api.RetrofitFactory
import com.obdarel.sosonote.data.source.model.SimpleThemeDTO

/**
 * The theme store's list and the themes themselves, from the content server.
 */
class ConfigSource(val api: RetrofitFactory) {
    suspend fun getThemes(): List<SimpleThemeDTO> = api.getThemes("themes.json")

    suspend fun getCustomFontList(): String = api.getCustomFontList("fonts.json").string()
}
