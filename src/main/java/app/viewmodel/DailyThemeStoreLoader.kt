/*
 * Publishes to themeStore a ThemeStore holding the current theme, the loaded note style's theme
 * name and every stored theme.
 */
package app.viewmodel

import com.obdarel.sosonote.presentation.model.ThemeStore

class DailyThemeStoreLoader(
    private val viewModel: MainViewModel
) {
    suspend fun load() {
        // Without a selected day nothing is published.
        val date = viewModel.selectedDate() ?: return

        viewModel.themeStore.value = ThemeStore(
            theme = viewModel.getThemeOrDefault(),
            themeName = viewModel.noteWithStyle.value?.second?.theme?.name,
            simpleThemes = viewModel.themeRepository.getThemes(),
            startDateOfDay = date
        )
    }
}
