/*
 * Saves editor text for one date, then acts on why it was saved: readText stores non-empty text
 * and the current theme name on the IO dispatcher, and save branches on savedState.
 */
package app.viewmodel

import com.obdarel.sosonote.presentation.model.SavedNoteState
import app.data.local.AddOrUpdateNoteTransaction
import database.RealmProvider
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class NoteSaver(
    private val text: String,
    private val savedState: SavedNoteState,
    private val viewModel: MainViewModel,
    private val date: Date
) {
    suspend fun save() {
        val doc = readText(text)
        // Jsoup's text() gives the visible text with tags stripped, so markup with no words counts
        // as empty.
        val isEmpty = doc.text().isNullOrEmpty()
        when (savedState) {
            SavedNoteState.CloseKeyboard, SavedNoteState.PauseActivity -> {
                // An empty note was not stored, so reloading shows the day's stored state again.
                if (isEmpty) viewModel.loadNote()
            }
            is SavedNoteState.SelectDate -> {
                // The day switches only after storing, so the text saved under date belongs to the
                // previously selected day.
                viewModel.selectedDay.value = savedState.day
                viewModel.updateCalendarTitle(null)
                viewModel.loadNote()
            }
        }
    }

    // Stores the note only when its plain text is not empty
    private suspend fun readText(text: String): Document {
        val doc: Document = Jsoup.parse(text)
        var isEmpty = false
        if (doc.text().isNullOrEmpty()) isEmpty = true
        if (!isEmpty) {
            withContext(Dispatchers.IO) {
                RealmProvider.execute(
                    AddOrUpdateNoteTransaction(
                        viewModel.noteRepository.localDataSource,
                        date,
                        text
                    )
                )
                viewModel.noteRepository.updateThemeName(viewModel.getThemeOrDefault().name, date)
            }
        }
        return doc
    }
}
