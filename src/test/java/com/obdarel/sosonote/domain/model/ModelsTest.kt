package com.obdarel.sosonote.domain.model

import android.os.Parcel
import com.obdarel.sosonote.data.source.model.DefaultValueKt
import com.obdarel.sosonote.data.source.model.Font
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    @Test
    fun customFontNameFallsBackToDefaultName() {
        val dto = DefaultValueKt.getNanumbpFontDTO()
        // The display name follows the language argument: "ko" gives the Korean name and "en" the
        // English one.
        assertEquals("나눔 바른펜", CustomFontItemKt.toDomain(dto, "ko").name)
        assertEquals("Nanum Pen", CustomFontItemKt.toDomain(dto, "en").name)
    }

    @Test
    fun defaultThemeFontSurvivesParcel() {
        val font = DefaultValueKt.getDefaultThemeResource().fonts
        val parcel = Parcel.obtain()
        font.writeToParcel(parcel, 0)
        // The read has to start from the beginning of the written data, so the position is rewound
        // to 0 first.
        parcel.setDataPosition(0)
        assertEquals(font, Font.CREATOR.createFromParcel(parcel))
        assertEquals(listOf("https://text/uhbee_dk.ttf", "https://text/gamja.ttf"), font.allUrls)
    }
}
