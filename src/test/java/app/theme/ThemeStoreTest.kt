package app.theme

import android.os.Looper
import app.viewmodel.ThemeViewModel
import com.obdarel.sosonote.SoSoNoteApplication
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

    @Test
    fun selectingAThemeNotStoredYetFetchesStoresAndPublishesIt() {
        val viewModel: ThemeViewModel = GlobalContext.get().get()
        val pink = runBlocking { viewModel.themeRepository.getThemes() }.first { it.name == "pink" }
        assertNull(viewModel.themeRepository.getTheme("pink"))
        viewModel.themeIcon.observeForever { }

        viewModel.selectTheme(pink)
        var tries = 0
        while (viewModel.selectedTheme.value == null && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("pink", viewModel.selectedTheme.value?.name)
        assertEquals("pink", viewModel.themeIcon.value)
        assertEquals("pink", viewModel.themeRepository.getTheme("pink")?.name)
    }
}
