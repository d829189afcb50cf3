package app.viewmodel

import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BasicThemeSetter(
    private val viewModel: MainViewModel,
    private val date: Date,
    private val themeName: String?
) {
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
