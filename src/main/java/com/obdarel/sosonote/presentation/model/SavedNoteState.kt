/*
 * A closed set of saved-note events: a chosen calendar day, an activity pause, or the keyboard
 * closing.
 */
package com.obdarel.sosonote.presentation.model

import com.prolificinteractive.materialcalendarview.CalendarDay

sealed class SavedNoteState {
    data class SelectDate(val day: CalendarDay) : SavedNoteState()
    object PauseActivity : SavedNoteState()
    object CloseKeyboard : SavedNoteState()
}
