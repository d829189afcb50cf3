package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.ValueHolder
import database.RealmProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.text.SimpleDateFormat
import app.data.local.NoteLocalDataSource
import app.theme.repository.AccountRepositoryImpl
import app.theme.repository.QuanoDexRepository
import app.theme.repository.NoteRepository
import app.theme.repository.SettingsRepository
import app.theme.repository.ThemeRepositoryImpl
import app.usecase.GetQuanoDexGroupsUseCase
import app.usecase.GetSelectedDayEmojisUseCase
import app.usecase.RateAppUseCase
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.data.source.model.DefaultValueKt.getDefaultThemeResource
import com.obdarel.sosonote.domain.model.QuanoDexGroup
import com.obdarel.sosonote.domain.model.Emoji
import com.obdarel.sosonote.domain.model.Note
import com.obdarel.sosonote.domain.model.NoteStyle
import com.obdarel.sosonote.domain.model.NoteKt.toDomain
import com.obdarel.sosonote.domain.model.ThemeKt.toResource
import com.obdarel.sosonote.domain.model.UserQuanoDex
import com.obdarel.sosonote.presentation.model.EditorTool
import com.obdarel.sosonote.presentation.model.SavedNoteState
import com.obdarel.sosonote.presentation.model.ThemeStore
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class MainViewModel(
    val checkRateAppWatchedUseCase: RateAppUseCase,
    val getSelectedDayEmojisUseCase: GetSelectedDayEmojisUseCase,
    val getQuanoDexGroupsUseCase: GetQuanoDexGroupsUseCase,
    @JvmField
    val appRepository: AccountRepositoryImpl,
    val noteRepository: NoteRepository,
    val themeRepository: ThemeRepositoryImpl,
    val quanoDexRepository: QuanoDexRepository,
    val settingsRepository: SettingsRepository
) : BaseThemeViewModel() {

    val quanoDexGroups = MutableLiveData<List<QuanoDexGroup>>()
    @JvmField
    val selectedDay = MutableLiveData<CalendarDay>()
    @JvmField
    val noteWithStyle = MutableLiveData<Pair<Note?, NoteStyle?>>()
    @JvmField
    val activeTool = MutableLiveData<EditorTool>()
    val foregroundImages = MutableLiveData<Map<String, Emoji>>()
    @JvmField
    val isScrolledPastCalendar = MutableLiveData<Boolean>()
    @JvmField
    val keyboardVisible = MutableLiveData<Boolean>()
    @JvmField
    val weekMode = MutableLiveData<Boolean>()
    val reminderEvent = ValueHolder<Any>()
    val themeStore = ValueHolder<ThemeStore>()
    @JvmField
    val themeEvent = ValueHolder<Any>()
    @JvmField
    val calendarTitle = MutableLiveData<String>()
    val dialogShow = ValueHolder<Any>()

    /**
     * The context for launches whose failures go to error.
     */
    val launchContext = ErrorForwardingHandler(CoroutineExceptionHandler.Key, this)

    /**
     * The editor page is ready: the day's note is loaded into it and the emoji groups are fetched.
     */
    fun onEditorLoaded() {
        loadNote()
        viewModelScope.launch(launchContext) { quanoDexGroupsCoroutine() }
    }

    fun currentThemeResource(): ThemeResource = getThemeOrDefault()

    /**
     * Saves the note text for the selected day, then acts on the state it was saved in.
     */
    fun saveNote(text: String, savedState: SavedNoteState) {
        val date = selectedDate() ?: return
        viewModelScope.launch(launchContext) { NoteSaver(text, savedState, this@MainViewModel, date).save() }
    }

    fun addPhoto(photoPath: String) {
        val date = selectedDate() ?: return
        viewModelScope.launch(launchContext) { addPhotoCoroutine(date, photoPath) }
    }

    @Suppress("UNCHECKED_CAST")
    fun deleteQuanoDex(date: Date) {
        viewModelScope.launch(launchContext, block = DeleteQuanoDexCoroutine(this, date, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Publishes the theme store for the selected day.
     */
    fun setThemeOnToday() {
        viewModelScope.launch(launchContext) { DailyThemeStoreLoader(this@MainViewModel).load() }
    }

    private fun applyTheme(noteStyle: NoteStyle?) {
        // An existing style decides alone; only without one the settings theme or the default applies
        val theme = if (noteStyle != null) {
            noteStyle.theme?.let { toResource(it) }
        } else {
            settingsRepository.getTheme()?.let { toResource(it) } ?: getDefaultThemeResource()
        }
        setTheme(theme)
    }

    /**
     * The lookup key is the day's hash code as decimal text. Null when the map isn't loaded yet or
     * the day has no entry.
     */
    fun findEmoji(calendarDay: CalendarDay): Emoji? = foregroundImages.value?.get(calendarDay.hashCode().toString())

    fun loadNote() {
        // Without a selected day nothing loads, and noteWithStyle keeps its previous value.
        val date = selectedDate() ?: return
        viewModelScope.launch { loadDayState(date) }
    }

    /**
     * Loads the note and style stored for the day of date and applies the day's theme.
     */
    suspend fun loadDayState(date: Date) {
            val realm = RealmProvider.getRealm()
            Timber.d("[RealmInstance] getNote, realm= $realm")
            val albumNote = NoteLocalDataSource.findNoteByDate(realm, date)
            // The copy is detached before close, because objects still bound to a closed Realm
            // can't be read.
            val copied = if (albumNote != null) realm.copyFromRealm(albumNote) else null
            realm.close()
            val note = copied?.let { toDomain(it) }
            val style = noteRepository.getNoteStyle(date)
            noteWithStyle.value = note to style
            // The theme follows the style just loaded; a null style falls back to the settings
            // theme.
            applyTheme(noteWithStyle.value?.second)
    }

    fun loadSelectedDayEmojis() {
        viewModelScope.launch {
            val emojiIds = getSelectedDayEmojisUseCase()
            // Built against the groups loaded so far; if they haven't arrived, null is passed.
            foregroundImages.value = emojiIds.toEmojiMap(quanoDexGroups.value)
        }
    }

    fun selectedDate(): Date? = selectedDay.value?.date

    fun updateCalendarTitle(calendarDay: CalendarDay?) {

        // Get CalendarDay instance
        val cDay = calendarDay ?: selectedDay.value

        // Only an explicit false gives the short year/month title; a null flag still gets the full
        // title.
        val title = if (cDay == null) {
            ""
        } else if (weekMode.value == false) {
            "${cDay.year}/${cDay.month + 1}"
        } else {

            // Uppercasing needs the theme flag to be exactly true; a missing theme leaves the
            // title as is.
            val isUpperCaseTitle = theme.value?.contentModes?.calendarTitleUppercased == true

            // Locale.US keeps the case mapping the same on every device locale. A null from
            // toCalendarTitle leaves the title null.
            cDay.toCalendarTitle()?.run { if (isUpperCaseTitle) uppercase(Locale.US) else this }

        }

        calendarTitle.value = title
    }
}

/**
 * Maps each stored day emoji to its emoji in the loaded groups, keyed as findEmoji looks it up: the
 * day's CalendarDay hash code as decimal text. A day whose emoji is not in the groups is left out.
 */
fun List<UserQuanoDex>.toEmojiMap(groups: List<QuanoDexGroup>?): Map<String, Emoji> {
    val emojis = groups.orEmpty().flatMap { it.emojis }
    return mapNotNull { day ->
        emojis.find { it.groupName == day.groupName && it.name == day.emojiName }
            ?.let { CalendarDay.from(day.date).hashCode().toString() to it }
    }.toMap()
}

/**
 * The month and year of this day, e.g. "May 2024".
 */
fun CalendarDay.toCalendarTitle(): String? = SimpleDateFormat("MMMM yyyy", Locale.US).format(date)
