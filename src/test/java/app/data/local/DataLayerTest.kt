/*
 * Tests the local Realm layer, writing through RealmProvider.execute transactions and reading
 * back: a note per date, a day emoji replaced and deleted, and a theme stored and converted back.
 * It also checks the rate-app counter kept in shared preferences. setUp deletes default.realm
 * before Realm.init, so each test starts with an empty database.
 */
package app.data.local

import android.content.Context
import app.model.Note2
import app.theme.repository.AccountRepositoryImpl
import app.usecase.RateAppUseCase
import com.obdarel.sosonote.data.source.model.DefaultValueKt
import com.obdarel.sosonote.domain.model.ThemeKt
import database.RealmProvider
import io.realm.Realm
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A fixed midnight with zero milliseconds, so every write and every equalTo("date", day)
     * lookup uses the same instant.
     */
    private val day: Date = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, 5, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    @Before
    fun setUp() {
        File(context.filesDir, "default.realm").delete()
        Realm.init(context)
    }

    private fun emojisOfDay(): List<Note2> {
        val realm = RealmProvider.getRealm()
        // copyFromRealm detaches the results, so they can still be read after realm.close on the
        // next line.
        val emojis = realm.copyFromRealm(realm.where(Note2::class.java).equalTo("date", day).findAll())
        realm.close()
        return emojis
    }

    @Test
    fun savedNoteIsFoundAfterReopeningRealm() {
        val source = NoteLocalDataSource(ThemeLocalDataSource())
        RealmProvider.execute(AddOrUpdateNoteTransaction(source, day, "<p>first</p>"))
        // A second write for the same date; the test expects its content, so the transaction
        // updates the note rather than adding one.
        RealmProvider.execute(AddOrUpdateNoteTransaction(source, day, "<p>second</p>"))

        val realm = RealmProvider.getRealm()
        val note = NoteLocalDataSource.findNoteByDate(realm, day)
        realm.close()
        assertEquals("<p>second</p>", note?.content)
    }

    @Test
    fun emojiIsReplacedThenDeletedForTheDate() {
        RealmProvider.execute(AddOrUpdateSelectedQuanoDexTransaction(DataSource(), day, "01", "02_smile"))
        RealmProvider.execute(AddOrUpdateSelectedQuanoDexTransaction(DataSource(), day, "01", "09_sad"))
        // Two picks for one date leave a single record holding the later emoji id.
        assertEquals(listOf("09_sad"), emojisOfDay().map { it.emojiId })

        RealmProvider.execute(DeleteSelectedQuanoDexTransaction(day))
        assertEquals(0, emojisOfDay().size)
    }

    @Test
    fun rateAppAsksOnTheTenthCallOnly() {
        val prefs = context.getSharedPreferences("com.obdarel.sosonote.app", Context.MODE_PRIVATE)
        val useCase = RateAppUseCase(AccountRepositoryImpl(SharedPreferencesHolder(prefs)))
        // The use case suspends, so each of the 12 calls runs under runBlocking; only the tenth
        // answer is expected to be true.
        val answers = (1..12).map { runBlocking { useCase() } }
        assertEquals(List(9) { false } + true + false + false, answers)
    }

    @Test
    fun storedThemeJsonGivesTheSameTheme() {
        val theme = DefaultValueKt.getDefaultThemeResource()
        RealmProvider.execute(InsertThemeTransaction(ThemeLocalDataSource(), theme))

        val stored = ThemeLocalDataSource().findTheme(theme.name)!!
        assertEquals(theme, ThemeKt.toResource(ThemeKt.toDomain(stored)))
    }
}
