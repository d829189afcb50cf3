package app.theme.repository

import app.data.local.AddOrUpdateNoteStyleTransaction
import app.data.local.NoteLocalDataSource
import com.obdarel.sosonote.domain.model.NoteStyle
import com.obdarel.sosonote.domain.model.NoteStyleKt.toDomain
import database.RealmProvider
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoteRepository(@JvmField val localDataSource: NoteLocalDataSource) {

    /**
     * The style stored for the day of this date, or null.
     */
    suspend fun getNoteStyle(date: Date): NoteStyle? = withContext(Dispatchers.IO) {
        val realm = RealmProvider.getRealm()
        val style = NoteLocalDataSource.findNoteStyleByDate(realm, date)
        val copied = if (style != null) realm.copyFromRealm(style) else null
        realm.close()
        copied?.let { toDomain(it) }
    }

    /**
     * Stores the theme name for the day of this date.
     */
    fun updateThemeName(themeName: String, date: Date) {
        RealmProvider.execute(AddOrUpdateNoteStyleTransaction(localDataSource, date, themeName))
    }
}
