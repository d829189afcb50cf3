/*
 * Saves an emoji's group and name as a date's selection and stamps that date's note with the
 * current theme, both on the IO dispatcher.
 */
package app.viewmodel

import app.data.local.AddOrUpdateSelectedQuanoDexTransaction
import com.obdarel.sosonote.domain.model.Emoji
import database.RealmProvider
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.addQuanoDexCoroutine(selectedDate: Date, emoji: Emoji) {
    withContext(Dispatchers.IO) {
        RealmProvider.execute(
            AddOrUpdateSelectedQuanoDexTransaction(
                quanoDexRepository.dataSource,
                selectedDate,
                emoji.groupName,
                emoji.name,
            )
        )

        noteRepository.updateThemeName(getThemeOrDefault().name, selectedDate)
    }

    // These reloads run only after the IO writes finish, so they read the new data.
    loadNote()
    loadSelectedDayEmojis()
}
