package app.theme

import android.app.Activity
import android.os.Looper
import app.viewmodel.ThemeViewModel
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.presentation.view.theme.ThemeStoreActivity
import contentserver.ContentServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class ThemeStoreTest {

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

    /** Picks the store's "pink" theme and waits until it is published. */
    private fun selectPink(viewModel: ThemeViewModel) {
        val pink = runBlocking { viewModel.themeRepository.getThemes() }.first { it.name == "pink" }
        // The theme pages observe the chosen name while the store is shown.
        viewModel.themeIcon.observeForever { }
        viewModel.selectTheme(pink)
        var tries = 0
        while (viewModel.selectedTheme.value == null && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun selectingAThemeNotStoredYetFetchesStoresAndPublishesIt() {
        val viewModel: ThemeViewModel = GlobalContext.get().get()
        assertNull(viewModel.themeRepository.getTheme("pink"))

        selectPink(viewModel)

        assertEquals("pink", viewModel.selectedTheme.value?.name)
        assertEquals("pink", viewModel.themeIcon.value)
        assertEquals(true, viewModel.changedTheme.value)
        assertEquals("pink", viewModel.themeRepository.getTheme("pink")?.name)
    }

    @Test
    fun backReturnsTheChosenThemeName() {
        // Not created: its layout binds only once the app's binding mapper is in the build.
        val activity = Robolectric.buildActivity(ThemeStoreActivity::class.java).get()
        selectPink(activity.viewModel)

        activity.onBackPressed()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("pink", shadowOf(activity).resultIntent.getStringExtra("selected_theme_name"))
    }
}
