/*
 * Fetches the font list JSON from the config source on the IO dispatcher, parses it as an array of
 * font DTOs and maps each one to a domain item named for the given language.
 */
package app.usecase

import app.data.remote.ConfigSource
import com.google.gson.Gson
import com.obdarel.sosonote.data.source.model.CustomFontDTO
import com.obdarel.sosonote.domain.model.CustomFontItem
import com.obdarel.sosonote.domain.model.CustomFontItemKt.toDomain
import kotlinx.coroutines.Dispatchers

/**
 * The fonts the content server lists, named in the given language.
 */
class GetCustomFontListUseCase(private val gson: Gson, private val configSource: ConfigSource) :
    DispatcherUseCase<String, List<CustomFontItem>>(Dispatchers.IO) {

    override suspend fun execute(parameters: String?): List<CustomFontItem> {
        val json = configSource.getCustomFontList()
        // The language must be passed: invoke defaults it to null, and a null makes the !! throw
        // before any item is mapped.
        return gson.fromJson(json, Array<CustomFontDTO>::class.java).map { toDomain(it, parameters!!) }
    }
}
