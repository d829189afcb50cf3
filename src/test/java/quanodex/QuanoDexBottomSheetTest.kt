package quanodex

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmojiBinding
import app.editor.main.ToolItemView
import app.viewmodel.EmojiSettingsViewModel
import com.obdarel.sosonote.data.source.model.DefaultValueKt
import com.obdarel.sosonote.domain.model.Emoji
import com.obdarel.sosonote.domain.model.GroupEmoji
import com.obdarel.sosonote.domain.model.QuanoDexGroup
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuanoDexBottomSheetTest {

    private val smile = Emoji("faces", "smile", "http://127.0.0.1:9/smile.png", 1)
    private val cat = Emoji("animals", "cat", "http://127.0.0.1:9/cat.png", 1)
    private val dog = Emoji("animals", "dog", "http://127.0.0.1:9/dog.png", 1)
    private val groups = arrayListOf(
        QuanoDexGroup("faces", GroupEmoji("faces.png", "http://127.0.0.1:9/faces.png", 1), listOf(smile)),
        QuanoDexGroup("animals", GroupEmoji("animals.png", "http://127.0.0.1:9/animals.png", 1), listOf(cat, dog)),
    )
    private var calls = 0
    private var picked: Emoji? = null

    @Before
    fun setUp() {
        startKoin { modules(module { viewModel { EmojiSettingsViewModel() } }) }
    }

    @After
    fun tearDown() = stopKoin()

    /** Opens the sheet as the main screen does on the selected day, with dog as the day's emoji. */
    private fun openSheet(): QuanoDexBottomSheet {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = QuanoDexBottomSheet().apply {
            arguments = bundleOf(
                "theme" to DefaultValueKt.getDefaultThemeResource(),
                "day_emoji_groups" to groups,
                "cur_calendar_day" to CalendarDay.from(2021, 2, 5),
                "preset_emoji" to dog,
            )
            onEmojiSelected = { calls++; picked = it }
        }
        sheet.show(activity.supportFragmentManager, "select_quanodex")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun shownCells(sheet: QuanoDexBottomSheet): List<EmojiBinding> {
        val page = sheet.childFragmentManager.fragments.filterIsInstance<QuanoDexPageFragment>()
            .first { it.emojiAdapter.emojis.contains(dog) }
        val list = page.requireView() as RecyclerView
        return (0 until list.childCount).map { DataBindingUtil.getBinding<EmojiBinding>(list.getChildAt(it))!! }
    }

    @Test
    fun sheetShowsTheGroupsMarksThePresetAndAPickCallsBackThenCloses() {
        val sheet = openSheet()
        assertEquals(2, sheet.emojiViews.size)
        assertEquals(1, sheet.binding.themePager.currentItem)
        assertTrue(sheet.emojiViews[1].isSelected)
        assertFalse(sheet.emojiViews[0].isSelected)
        val cells = shownCells(sheet)
        assertEquals(listOf(cat, dog), cells.map { it.emoji })
        assertEquals(listOf(false, true), cells.map { it.selected })

        cells[0].root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, calls)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(1, calls)
        assertEquals(cat, picked)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun clearButtonCallsBackWithNoEmojiAndCloses() {
        val sheet = openSheet()
        val clear = sheet.binding.toolbarLayout.binding.scrollContainer.getChildAt(0) as ToolItemView
        clear.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
        assertNull(picked)
        assertFalse(sheet.isAdded)
    }

}
