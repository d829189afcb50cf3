/*
 * Starts a ContentServer over the data under stubs/contentserver/data before each test and deletes
 * default.realm so each test begins with an empty database. After each test, Koin and the server
 * are both stopped. One test stores a theme named pink directly through RealmProvider. It then
 * checks how SettingsViewModel.setBasicTheme changes the selected theme name and the shown theme,
 * depending on its second argument. The other test checks the order of FontViewModel's font list
 * and its default choice. It also checks that setFont and fontSize are written to the shared
 * preferences and read back.
 */
package app.viewmodel

import testing.idleUntil
import app.data.local.InsertThemeTransaction
import app.data.local.ThemeLocalDataSource
import app.theme.repository.AccountRepositoryImpl
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.data.source.model.DefaultValueKt
import contentserver.ContentServer
import database.RealmProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class SettingsViewModelsTest {
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        server = ContentServer.start(File("stubs/contentserver/data"), 0)
        File(RuntimeEnvironment.getApplication().filesDir, "default.realm").delete()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Resolves any type from the global Koin context, not only ViewModels; the font test uses it
     * to reach AccountRepositoryImpl.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Test
    fun basicThemeIsAppliedUnlessTheDayHasItsOwn() {
        // Stores a copy of the default theme renamed to pink, so that setBasicTheme("pink", …)
        // finds a stored theme by that name.
        RealmProvider.execute(InsertThemeTransaction(ThemeLocalDataSource(), DefaultValueKt.getDefaultThemeResource().copy(name = "pink")))
        val viewModel = get<SettingsViewModel>()

        // With true, the selected name becomes pink and changedTheme turns true, but the shown
        // theme stays default. With false below, pink is the theme applied.
        viewModel.setBasicTheme("pink", true)
        idleUntil { viewModel.changedTheme.value == true }
        assertEquals("pink", viewModel.selectedThemeName.value)
        assertEquals("default", viewModel.theme.value?.name)

        viewModel.setBasicTheme("pink", false)
        idleUntil { viewModel.theme.value?.name == "pink" }
        assertEquals("pink", viewModel.theme.value?.name)
    }

    @Test
    fun builtInFontsComeFirstAndTheChoiceAndSizeAreStored() {
        val viewModel = get<FontViewModel>()
        viewModel.requestFontList("en")
        // selectedFont holds a pair of the full font list and the chosen font, so it is non-null
        // only once the list is loaded.
        idleUntil { viewModel.selectedFont.value != null }
        val (fonts, selected) = viewModel.selectedFont.value!!
        // The order is checked exactly: sans-serif first, then nanumbp, then dejavu_sans_mono,
        // with sans-serif chosen by default.
        assertEquals(listOf("sans-serif", "nanumbp", "dejavu_sans_mono"), fonts.map { it.fontFamily })
        assertEquals("sans-serif", selected.fontFamily)
        assertEquals(true, viewModel.isLoading.value)

        viewModel.setFont(fonts[2])
        viewModel.fontSize = 20
        // Reads from the same SharedPreferences that the repository writes to, so this checks what
        // was actually stored.
        val prefs = get<AccountRepositoryImpl>().preferences.sharedPreferences
        // Only checks that the stored string contains the family name, not its full format.
        assertTrue(prefs.getString("key_custom_font", "")!!.contains("dejavu_sans_mono"))
        assertEquals(fonts[2], viewModel.getCustomFont())
        assertEquals(20, viewModel.fontSize)
        // setFont also replaces the second part of selectedFont, while the list stays as it was.
        assertEquals(fonts[2], viewModel.selectedFont.value!!.second)
    }
}
