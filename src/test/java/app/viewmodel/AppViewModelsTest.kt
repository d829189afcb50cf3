/*
 * Runs under Robolectric with the app's own Application class, so its startup fills the Koin
 * global context that the tests take ViewModels from. Before each test, setUp sets the content url
 * property and deletes the default.realm file, so notes from an earlier test are gone. After each
 * test, tearDown stops Koin so the next test's application start begins with an empty global
 * context. One test resolves each listed ViewModel. The other saves a note through MainViewModel,
 * waits for the selected day to move, and then reloads the note and reads its HTML back.
 */
package app.viewmodel

import testing.idleUntil
import androidx.lifecycle.ViewModel
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.presentation.model.SavedNoteState
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class AppViewModelsTest {

    @Before
    fun setUp() {
        // No content server is called here; the client only needs a base url to be built.
        System.setProperty("sosonote.content.url", "http://127.0.0.1:9/")
        File(RuntimeEnvironment.getApplication().filesDir, "default.realm").delete()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Resolves T from the global Koin context; because T is reified, the lookup uses the class
     * named at the call site, as in vm<MainViewModel>().
     */
    private inline fun <reified T : ViewModel> vm(): T = GlobalContext.get().get()

    @Test
    fun applicationStartsKoinWithEveryViewModel() {
        // A ViewModel that Koin can't build makes vm() throw before assertNotNull runs, so that
        // case fails the test as well.
        listOf(
            vm<MainViewModel>(), vm<EmojiSettingsViewModel>(), vm<SettingsViewModel>(),
            vm<PasswordViewModel>(), vm<PasswordGuardViewModel>(), vm<ThemeViewModel>(),
            vm<AccountViewModel>(), vm<PhotoViewModel>(), vm<FontViewModel>()
        ).forEach { assertNotNull(it) }
    }

    @Test
    fun savedNoteIsReadBackAndSelectDateMovesTheDay() {
        val viewModel = vm<MainViewModel>()
        val first = CalendarDay.from(2024, 2, 5)
        val next = CalendarDay.from(2024, 2, 6)
        // Starting from first means the SelectDate(next) save must move selectedDay from first to
        // next, and the wait below can see that change.
        viewModel.selectedDay.value = first

        viewModel.saveNote("<p>hello</p>", SavedNoteState.SelectDate(next))
        // The save completes later, so the test waits for both the new day and a new noteWithStyle
        // value instead of asserting at once.
        idleUntil { viewModel.selectedDay.value == next && viewModel.noteWithStyle.value != null }
        assertEquals(next, viewModel.selectedDay.value)
        // No note was saved for next, so the pair for that day holds a null note.
        assertNull(viewModel.noteWithStyle.value?.first)

        // Going back to first and clearing noteWithStyle makes the wait below pass only on the
        // value that loadNote produces, not on the old one.
        viewModel.selectedDay.value = first
        viewModel.noteWithStyle.value = null
        viewModel.loadNote()
        idleUntil { viewModel.noteWithStyle.value != null }
        assertEquals("<p>hello</p>", viewModel.noteWithStyle.value?.first?.content)
    }
}
