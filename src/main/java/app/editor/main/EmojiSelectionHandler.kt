/*
 * Applies an emoji picked for a calendar day. Each pick first launches the rate-app count check. A
 * null emoji then calls deleteQuanoDex for the day's date, and any other emoji is added with
 * addQuanoDexCoroutine in launchContext.
 */
package app.editor.main

import androidx.lifecycle.viewModelScope
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obdarel.sosonote.domain.model.Emoji
import kotlinx.coroutines.launch
import app.viewmodel.addQuanoDexCoroutine
import app.viewmodel.checkRateAppCountCoroutine

class EmojiSelectionHandler(val fragment: MainFragment, val day: CalendarDay) : (Emoji?) -> Unit {

    override fun invoke(emoji: Emoji?) {
        with(fragment.editorViewModel) {
            viewModelScope.launch { checkRateAppCountCoroutine() }

            val date = day.date

            if (emoji == null) {
                deleteQuanoDex(date)
            } else {
                viewModelScope.launch(launchContext) {
                    addQuanoDexCoroutine(date, emoji)
                }
            }
        }
    }
}
