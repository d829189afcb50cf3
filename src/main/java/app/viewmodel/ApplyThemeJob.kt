package app.viewmodel

import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.domain.model.ThemeKt.toResource
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyThemeJob(
    private val viewModel: MainViewModel,
    private val date: Date,
    private val themeName: String?
) : suspend (CoroutineScope) -> Unit {
    /** A theme picked in the store for this day: stored as the day's theme and drawn at once. */
    override suspend fun invoke(scope: CoroutineScope) {
        val resource = withContext(Dispatchers.IO) {
            themeName?.let { viewModel.noteRepository.updateThemeName(it, date) }
            resolveTheme(viewModel, themeName)
        }
        viewModel.setTheme(resource)
    }

    suspend fun apply() {
        val noteStyle = viewModel.noteRepository.getNoteStyle(date)
        // A style's own theme wins; themeName is resolved and applied only when the day has none.
        if (noteStyle?.theme == null) {
            val resource = withContext(Dispatchers.IO) {
                resolveTheme(viewModel, themeName)
            }
            viewModel.setTheme(resource)
        }
    }

}

/**
 * The stored theme of this name as a resource; null when the name is null or no theme has it.
 */
fun resolveTheme(viewModel: MainViewModel, themeName: String?): ThemeResource? =
    themeName?.let { viewModel.themeRepository.getTheme(it) }?.let { toResource(it) }
