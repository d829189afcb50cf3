/*
 * Selects a theme by name, fetching and storing it locally first when the repository lacks it,
 * then publishing it to selectedTheme.
 */
package app.viewmodel

import app.data.local.InsertThemeTransaction
import com.obdarel.sosonote.data.source.model.DefaultValueKt.getDefaultThemeResource
import com.obdarel.sosonote.domain.model.SimpleTheme
import database.RealmProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ThemeViewModel.selectThemeCoroutine(theme: SimpleTheme) {
    val name = theme.name

    // loading2 is true only when the chosen name differs from the stored theme name.
    loading2.value = themeStores.value?.themeName != theme.name
    loading.value = true

    if (themeRepository.getTheme(name) == null) {
        // A theme with no url is stored as the default resource instead.
        val themeResource = theme.url?.let {
            themeRepository.remoteDataSource.api.fetchTheme(it)
        } ?: getDefaultThemeResource()

        withContext(Dispatchers.IO) {
            RealmProvider.execute(
                InsertThemeTransaction(
                    themeRepository.localDataSource,
                    themeResource,
                )
            )
        }
    }

    val cachedTheme = themeRepository.getTheme(name)
    // Reading back checks that the name now exists; if it does not, loading is cleared and nothing
    // is selected.
    if (cachedTheme == null) {
        loading.value = false
        return
    }

    selectedTheme.value = cachedTheme
    changedTheme.value = true
}
