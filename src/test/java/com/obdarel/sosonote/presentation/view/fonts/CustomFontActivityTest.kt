package com.obdarel.sosonote.presentation.view.fonts

import android.os.Looper
import app.theme.repository.AccountRepositoryImpl
import com.obdarel.sosonote.SoSoNoteApplication
import com.obdarel.sosonote.domain.model.CustomFontItem
import contentserver.ContentServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SoSoNoteApplication::class)
class CustomFontActivityTest {
    private val server = ContentServer.start(File("stubs/contentserver/data"), 0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun choosingAListedFontDownloadsItIntoFilesFontsAndStoresIt() {
        val activity = Robolectric.buildActivity(CustomFontActivity::class.java).get()
        val url = server.baseUrl + "fonts/dejavu_sans_mono.ttf"
        activity.onItemClick(CustomFontItem("DejaVu Sans Mono", "dejavu_sans_mono", url))

        val file = File(activity.filesDir, "fonts/dejavu_sans_mono.ttf")
        val prefs = GlobalContext.get().get<AccountRepositoryImpl>().preferences.sharedPreferences
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (prefs.contains("key_custom_font")) return@repeat
            Thread.sleep(10)
        }
        assertArrayEquals(File("stubs/contentserver/data/fonts/dejavu_sans_mono.ttf").readBytes(), file.readBytes())
        assertTrue(prefs.getString("key_custom_font", "")!!.contains(url))
    }
}
