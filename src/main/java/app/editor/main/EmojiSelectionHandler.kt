package app.editor.main

import androidx.appcompat.widget.m_2
import androidx.lifecycle.viewModelScope
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obdarel.sosonote.domain.model.Emoji
import kotlinx.coroutines.launch

class EmojiSelectionHandler(val fragment: MainFragment, val day: CalendarDay) : (Emoji?) -> Unit {

    override fun invoke(emoji: Emoji?) {
        with(fragment.editorViewModel) {
            viewModelScope.launch { Coroutines.checkRateAppCount(this@with) }

            val date = m_2.J(day)

            if (emoji == null) {
                viewModelScope.launch { Coroutines.deleteQuanoDex(this@with, date) }
            } else {
                viewModelScope.launch(launchContext) {
                    Coroutines.addQuanoDex(this@with, date, emoji)
                }
            }
        }
    }
}
