/*
 * Stores a photo for a date on the IO dispatcher, stamps that date's note with the current theme
 * name, then reloads the note.
 */
package app.viewmodel

import app.data.local.AddPhotosTransaction
import database.RealmProvider
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.addPhotoCoroutine(date: Date, photoPath: String) {
    withContext(Dispatchers.IO) {
        // The id is the bare file name, so /a/b.jpg gives b.
        val photoId = File(photoPath).nameWithoutExtension
        val transaction = AddPhotosTransaction(
            noteRepository.localDataSource,
            date,
            photoId,
        )
        RealmProvider.execute(transaction)

        noteRepository.updateThemeName(getThemeOrDefault().name, date)
    }

    loadNote()
}
