/*
 * Supplies themes from two sources: summaries mapped from the remote config list, and one full
 * theme looked up by name locally and converted to the domain model.
 */
package app.theme.repository

import com.obdarel.sosonote.domain.model.SimpleTheme
import com.obdarel.sosonote.domain.model.Theme
import com.obdarel.sosonote.domain.model.ThemeKt.toDomain
import app.data.local.ThemeLocalDataSource
import app.data.remote.ConfigSource

class ThemeRepositoryImpl(
    val remoteDataSource: ConfigSource,
    val localDataSource: ThemeLocalDataSource
) {

    private val defaultThemeName = "default"

    suspend fun getThemes(): List<SimpleTheme> {

        // Marks as default only entries named defaultThemeName; if no entry has that name, none is
        // marked.
        return remoteDataSource.getThemes()
            .map { dto ->
                SimpleTheme(
                    name = dto.name,
                    url = dto.url,
                    thumbnail = dto.thumbnail,
                    isDefault = dto.name == defaultThemeName
                )
            }

    }

    fun getTheme(name: String): Theme? {
        // Returns null when no local theme matches the name.
        return localDataSource.findTheme(name)?.let { toDomain(it) }
    }
}
