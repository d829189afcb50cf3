package app.editor.main

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.children
import ui.StatusBar
import bridge.ActiveToolHandler
import bridge.ResponseCallbackWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.obdarel.sosonote.data.source.model.DefaultValueKt.getDefaultHighlightColors
import com.obdarel.sosonote.data.source.model.DefaultValueKt.getSystemFontDTO
import com.obdarel.sosonote.presentation.model.ActiveTool
import com.obdarel.sosonote.presentation.model.EditorTool
import com.obdarel.sosonote.presentation.model.SavedNoteState
import com.obdarel.sosonote.presentation.view.editor.SoSoWebView
import com.obdarel.sosonote.presentation.view.photo.PhotoDetailActivity
import com.obdarel.sosonote.presentation.view.settings.SettingsActivity
import com.obdarel.sosonote.presentation.view.theme.ThemeStoreActivity
import com.obdarel.sosonote.presentation.view.tool.EditorToolLayout
import com.obdarel.sosonote.pro.R
import app.binding.EditorBinding
import com.obdarel.sosonote.widget.LightLargeQuanoDexWidgetProvider
import com.obdarel.sosonote.widget.LightSmallQuanoDexWidgetProvider
import common.showSignInDialog
import app.util.ContextUtils.showToast
import quanodex.QuanoDexBottomSheet
import decorator.ForegroundImage
import app.drive.DriveManager
import extensions.showErrorToast
import io.ktor.server.engine.EngineAPI
import io.ktor.util.KtorExperimentalAPI
import java.io.File
import java.util.Timer
import keyboard.KeyboardLayoutListener
import keyboard.hideKeyboard
import app.editor.main.ScrollYListener
import livedata.observeNonNull
import livedata.observeNullable
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.photo.ui.PhotoThumbnailAdapter
import style.DatePickerImages
import style.DayTextStyle
import style.WeekDayTextStyle
import ui.showKeyboard
import ui.toTypeface
import app.viewmodel.FontViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.PasswordGuardViewModel
import r7.QuanoDexWidgetProvider

/**
 * 메인 화면
 */
@EngineAPI
@KtorExperimentalAPI
class MainFragment : BaseFragment(),
    OnDateSelectedListener, OnMonthChangedListener, ScrollYListener, SoSoWebView.ToggleListener {
    /**
     * Assigned in onCreateView and read by the WebView client, the observers and most methods
     * below, so touching it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EditorBinding

    /**
     * Obtained through Koin's sharedViewModel, so it is the activity-scoped instance and its state
     * (selected day, keyboard visibility, week mode) is shared with anything else in the same
     * activity.
     */
    val editorViewModel: MainViewModel by sharedViewModel()
    /**
     * Also activity-scoped; its isPickingPhoto flag is set to true before the image picker opens
     * and cleared again in onPhotoSaved or onPhotoSaveFailed.
     */
    val passwordGuardViewModel: PasswordGuardViewModel by sharedViewModel()
    /**
     * Scoped to this fragment only; it supplies the custom font and font size read by
     * applyFontSettings.
     */
    private val fontViewModel: FontViewModel by viewModel()

    /** 사진 관련 RecyclerView에 적용할 Adapter */
    lateinit var horizontalPhotoAdapter: PhotoThumbnailAdapter

    /**
     * Created in onViewCreated by createGoogleApiManager; the photo button listener from
     * onCreateView reads it only on a click, which happens after the view exists.
     */
    lateinit var googleApiManager: DriveManager


    /** 편집기 JS Bridge 준비 완료 여부 */
    @JvmField
    var editorReady: Boolean = false

    /** 페이지 로딩 완료 후 작업을 예약하기 위한 타이머 */
    var reloadTimer: Timer? = null

    /**
     * WebView 로딩 관련 listener
     * WebView 로딩이 완료되면 핸들러 등록, placeholder, 포커스, 폰트 설정 등을 걸어주기 위해 사용
     */
    private val webViewClient = object : WebViewClient() {
        // The editor page can report a finished load more than once, so all setup below runs only
        // on the call that arrives at full progress.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // A call that arrives with progress under 100 returns here and leaves editorReady
            // false.
            if (view.progress < 100) return

            // The WebView's top margin is set to the header height in dp: for example, a
            // centerLayout measured at 480 px on a density of 3.0 gives 160.
            binding.webView.let { webView ->
                webView.setMarginTop(
                    (binding.centerLayout.measuredHeight / Resources.getSystem().displayMetrics.density).toInt()
                ) {
                    // The block handed to setMarginTop marks the bridge as ready and then
                    // registers the onActive handler, which sends the active tool JSON into
                    // applyActiveTool.
                    editorReady = true
                    webView.registerHandler("onActive", ActiveToolHandler(this@MainFragment))
                    webView.setPlaceholder(getString(R.string.editor_placeholder))
                    webView.showKeyboard(true, 500L)
                    // Fonts are applied here, once the page can take bridge calls, and again in
                    // every onResume.
                    editorViewModel.onEditorLoaded()
                    applyFontSettings()
                }

                // Any pending lock task is cancelled first, so only the most recent page load has
                // a task waiting.
                reloadTimer?.cancel()
                reloadTimer = null

                // The Timer runs LockTimerTask once, 2000 ms after the page finished, on the
                // timer's own thread; onPause cancels it if it has not yet run.
                reloadTimer = Timer().apply {
                    schedule(LockTimerTask(this@MainFragment), 2000)
                }
            }
        }
    }

    /**
     * The launchers are registered as property initializers because the Activity Result API needs
     * registration before the fragment is created; results of the theme store screen go to
     * ThemeSelectionResultCallback.
     */
    private val themeStoreLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ThemeSelectionResultCallback(this)
        )

    /**
     * Used by NoOpListener.gotoThemeSettings to open Settings.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this)
        )

    /**
     * Launched from a photo thumbnail tap; its result goes to RefreshResultCallback.
     */
    private val photoDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RefreshResultCallback(this)
        )

    /** 로컬에 있는 사진을 선택하기 위한 launcher */
    private val imagePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.GetContent(),
            PhotoPickCallback(this)
        )

    /**
     * 키보드 표시 여부에 맞춰서 화면 하단 도구들의 표시 여부를 설정하기 위해 사용
     */
    override fun setEditingEnabled(isEnabled: Boolean) {
        // The keyboard flag is published first, so observers of keyboardVisible update even if the
        // activity below is not an ImagePickAction.
        editorViewModel.keyboardVisible.value = isEnabled

        // The floating tool pass runs only when the host activity is an ImagePickAction; otherwise
        // this step is skipped.
        val tool = activity as? ImagePickAction
        if(tool != null) {
            // Only FloatingToolLayout children whose highlightTool is set are shown or hidden;
            // other children are left alone.
            tool.binding.mainContainer.children.forEach { view ->
                if (view is FloatingToolLayout && view.highlightTool) {
                    if(!isEnabled) {
                        view.run {
                            // With the keyboard hidden, the tool starts one full height below its
                            // place and slides up to 0 over 100 ms after a 200 ms delay, becoming
                            // visible as the animation starts; withLayer draws it on a hardware
                            // layer while moving.
                            translationY = height.toFloat()
                            animate()
                                .translationY(0f)
                                .setDuration(100)
                                .setStartDelay(200)
                                .withStartAction {
                                    visibility = View.VISIBLE
                                }
                                .withLayer()
                        }
                    } else {
                        // With the keyboard shown, the tool is removed at once with no animation.
                        view.visibility = View.GONE
                    }
                }
            }
        }

        // Closing the keyboard also saves the note, tagged as CloseKeyboard.
        if(!isEnabled)
            saveNoteState(SavedNoteState.CloseKeyboard)
    }

    /**
     * 달력의 날짜가 선택되었을 때에 호출되는 메서드
     * 이미 선택된 날짜를 다시 선택하면 이모지 선택 창을 띄움
     */
    override fun onDateSelected(widget: MaterialCalendarView, day: CalendarDay, selected: Boolean) {
        // The keyboard is dismissed before either branch, so picking a date or opening the emoji
        // sheet never leaves it open.
        context?.let { hideKeyboard(it) }

        // Tapping the day that is already selected opens the emoji sheet; if quanoDexGroups has
        // not loaded yet, the tap does nothing.
        if(editorViewModel.selectedDay.value == day) {
            editorViewModel.quanoDexGroups.value?.let { quanoDexGroups ->
                val theme = editorViewModel.getThemeOrDefault()
                // The sheet uses the calendar layout's own selected day, not the tapped day; if
                // that is null, no sheet appears.
                val curCalendarDay = binding.calendarLayout.selectedDay
                activity?.supportFragmentManager?.let { fragmentManager ->
                    curCalendarDay?.let { selectedDay ->
                        val presetEmoji = editorViewModel.findEmoji(selectedDay)
                        // The sheet gets the theme, the emoji groups, the day and that day's emoji
                        // found by findEmoji as its arguments.
                        val dialog = QuanoDexBottomSheet().apply {
                            arguments = bundleOf(
                                "theme" to theme,
                                "day_emoji_groups" to quanoDexGroups,
                                "cur_calendar_day" to selectedDay,
                                "preset_emoji" to presetEmoji,
                            )
                            // The emoji selection handler is tied to this day, so a pick is
                            // applied to the day the sheet was opened for.
                            onEmojiSelected = EmojiSelectionHandler(this@MainFragment, selectedDay)
                        }
                        // The sheet is shown on the activity's fragment manager under the tag
                        // select_quanodex.
                        dialog.show(fragmentManager, "select_quanodex")
                    }
                }
            }
        } else {
            // A different day is selected first and then the note is saved with SelectDate(day),
            // so the save for the day change carries that state.
            binding.calendarLayout.setSelectedDate(day)
            saveNoteState(SavedNoteState.SelectDate(day))
        }
    }

    /**
     * Receives the JSON sent by the editor's onActive handler; Gson turns it into an ActiveTool
     * for the tool bar, and malformed JSON makes fromJson throw.
     */
    override fun applyActiveTool(data: String) {
        binding.toolLayout.setActiveTool(
            Gson().fromJson<ActiveTool>(data, object : TypeToken<ActiveTool>(){}.type)
        )
    }

    /**
     * Calendar의 월이 바뀌었을 때에 이벤트를 받기 위한 callback
     */
    override fun onMonthChanged(view: MaterialCalendarView?, day: CalendarDay) {
        // Passes the newly shown month into the title update, where other callers pass null.
        editorViewModel.updateCalendarTitle(day)
    }

    /**
     * Builds a DriveManager bound to the host activity; requireActivity throws if the fragment is
     * detached.
     */
    fun createGoogleApiManager() = DriveManager(requireActivity()).apply {
        // After sign-in succeeds, the thumbnail list is enabled and redrawn, and the image picker
        // opens at once without a second tap.
        onSignInSuccess = {
            horizontalPhotoAdapter.run {
                isEnabled = true
                notifyDataSetChanged()
            }
            passwordGuardViewModel.isPickingPhoto = true
            imagePickerLauncher.launch("image/*")
        }
        // Drive operation failures are only recorded in Crashlytics; nothing is shown to the user.
        onOperationFailure = {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        // A failed sign-in disables the thumbnail list, which onResume turns on again once
        // isSignedIn reports true.
        onSignInFailure = {
            horizontalPhotoAdapter.run {
                isEnabled = false
                notifyDataSetChanged()
            }
        }
    }

    /** 선택한 사진 저장이 끝났을 때 노트에 사진을 추가 */
    fun onPhotoSaved(path: String) {
        // The photo is added to the note first, then the picking flag and the loading state are
        // cleared; onPhotoSaveFailed clears the same two on failure.
        editorViewModel.addPhoto(path)
        passwordGuardViewModel.isPickingPhoto = false
        editorViewModel.setLoading(false)
    }

    /** 선택한 사진 저장에 실패했을 때 오류를 기록 */
    fun onPhotoSaveFailed(e: Exception) {
        // The original exception is kept as the cause inside a RuntimeException whose message
        // starts with the PHOTO tag.
        FirebaseCrashlytics.getInstance().recordException(RuntimeException("[PHOTO] saveJpgFile error: $e", e))
        passwordGuardViewModel.isPickingPhoto = false
        editorViewModel.setLoading(false)
    }

    fun loadEditorPage() {
        // Called once, from the first global layout of centerLayout, so the header height is known
        // when onPageFinished sets the top margin.
        binding.webView.loadUrl("file:///android_asset/www/index.html")
    }

    /**
     * Every save path first hides the soft keyboard, using the focused view's window token, or a
     * new View when nothing has focus.
     */
    fun saveNoteState(savedState: SavedNoteState) {
        activity?.let { activity ->
            val view = activity.currentFocus ?: View(activity)
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Focus is cleared before reading the HTML.
        binding.webView.clearFocus()

        // The save is asynchronous: the page's getHTML handler returns the editor HTML to the
        // callback, which passes it with savedState to saveNote.
        binding.webView.callHandler(
            ResponseCallbackWrapper {
                editorViewModel.saveNote(it, savedState)
            },
            null,
            "getHTML"
        )
    }

    /**
     * Chooses how the editor gets its font: the system font sends only a family name, a custom
     * font with a URL sends its local-server URL, and a custom font with no URL sets no font face.
     */
    fun applyFontSettings() {
        val customFontItem = fontViewModel.getCustomFont()

        with(binding) {
            // Matching the system font's URL means no font file is passed, only the family name.
            if(customFontItem.url == getSystemFontDTO().url) {
                webView.setFontFace(null, customFontItem.fontFamily)
            } else {
                if (!customFontItem.url.isNullOrEmpty()) {
                    // 로컬 서버 기준 경로로 사용자 폰트 적용
                    webView.setFontFace(
                        customFontItem.urlBasedLocalServer,
                        customFontItem.fontFamily
                    )
                }
            }

            // setFont is sent in every case, as JSON such as {"fontFamily":"Serif","fontSize":16},
            // even when no font face was set above.
            webView.callHandler(
                null,
                JSONObject(
                    mapOf(
                        "fontFamily" to customFontItem.fontFamily,
                        "fontSize" to fontViewModel.getFontSize()
                    )
                ).toString(),
                "setFont"
            )
        }
    }

    /**
     * The layout is inflated without attaching it to the container, since the fragment manager
     * attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditorBinding.inflate(inflater, container, false)

        // 사진 추가 버튼
        binding.toolLayout.setClickListener(object: EditorToolLayout.ClickListener {
            // The photo button opens the picker when signed in; otherwise a sign-in dialog appears
            // whose PhotoPopupDialog callback goes back to this fragment.
            override fun onClick() {
                // 구글 로그인 상태이면 사진 선택, 아니면 로그인 요청
                if (googleApiManager.isSignedIn()) {
                    passwordGuardViewModel.isPickingPhoto = true
                    imagePickerLauncher.launch("image/*")
                } else {
                    // requireActivity throws if the fragment is no longer attached when the button
                    // is tapped.
                    requireActivity().showSignInDialog(PhotoPopupDialog(this@MainFragment))
                }
            }
        })

        return binding.root
    }

    /**
     * Leaving the screen cancels any pending lock task and saves the note with the PauseActivity
     * state.
     */
    override fun onPause() {
        super.onPause()

        reloadTimer?.cancel()
        reloadTimer = null

        saveNoteState(SavedNoteState.PauseActivity)
    }

    /**
     * Sign-in state can change while away, so the thumbnail list's enabled state is read again on
     * each resume.
     */
    override fun onResume() {
        super.onResume()

        horizontalPhotoAdapter.run {
            isEnabled = googleApiManager.isSignedIn()

            notifyDataSetChanged()
        }

        // Fonts are applied again on resume.
        applyFontSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 기존 폰트 파일을 fonts 디렉토리로 이동
        requireContext().run {
            // Each .ttf or .otf file at the top of the app's internal files directory is moved
            // into its fonts subdirectory, which is created on demand: a.ttf becomes fonts/a.ttf,
            // and a file that has been moved is no longer listed at the top on the next pass.
            fileList().filter { it.endsWith("ttf") || it.endsWith("otf") }.forEach { fontFileName ->
                File(filesDir.path, "fonts").let { fontsDir ->
                    if (!fontsDir.exists()) {
                        fontsDir.mkdirs()
                    }
                }
                val targetFile = File("${filesDir}/${fontFileName}")
                targetFile.renameTo(File("${filesDir}/fonts/${fontFileName}"))
            }
        }

        // Created before the adapter below, whose click lambda calls isSignedIn on it.
        googleApiManager = createGoogleApiManager()

        // A photo tap opens the detail screen at that position only when a day is selected, the
        // note has a photo list, and the context is a PasswordGuardActivity. When not signed in,
        // the tap requests sign-in instead.
        horizontalPhotoAdapter =
            PhotoThumbnailAdapter { position ->
                if(googleApiManager.isSignedIn()) {
                    // With no selected day or no photo list on the note, the tap does nothing.
                    editorViewModel.selectedDay.value?.let { selectedDay ->
                        val date = selectedDay.date
                        editorViewModel.noteWithStyle.value?.first?.photos?.let { photos ->
                            val context = requireContext()
                            val theme = editorViewModel.getThemeOrDefault()
                            (context as? PasswordGuardActivity)?.run {
                                // inTransition is set to true before each screen this class opens,
                                // as it is again for the theme store and Settings.
                                inTransition = true

                                photoDetailLauncher.launch(
                                    Intent(context, PhotoDetailActivity::class.java).apply {
                                        putExtras(
                                            bundleOf(
                                                "date" to date,
                                                "theme" to theme,
                                                "current_position" to position,
                                            )
                                        )
                                        // The photo list is copied into an ArrayList because
                                        // putParcelableArrayListExtra takes that type.
                                        putParcelableArrayListExtra("photos", ArrayList(photos))
                                    }
                                )
                            }
                        }
                    }
                } else {
                    // A tap while signed out asks DriveManager for sign-in, and its
                    // onSignInSuccess then opens the picker.
                    googleApiManager.requestSignIn()
                }
            }

        // Bindings
        with(binding) {
            // Setting the lifecycle owner lets LiveData values used in the layout's binding
            // expressions update the views.
            lifecycleOwner = this@MainFragment
            // The layout's listener variable gets the NoOpListener instance, which holds
            // gotoThemeSettings.
            listener = NoOpListener()
            viewModel = editorViewModel

            calendarLayout.setOnDateChangedListener(this@MainFragment)
            calendarLayout.setOnMonthChangedListener(this@MainFragment)
            calendarLayout.setOnDateChangedListener(this@MainFragment)
            // The calendar's scroll offset is passed to the WebView so the two scroll together.
            calendarLayout.setScrollYListener { scrollY ->
                binding.webView.scrollByOffset(scrollY)
            }

            // The month title's click sets week mode to the reported visibility; the weekMode
            // observer then switches the calendar mode and the title is rebuilt.
            monthTitleView.click = { visible ->
                editorViewModel.weekMode.value = visible
                editorViewModel.updateCalendarTitle(null)
            }
            // Brought to the front so the tool bar is drawn over the WebView.
            toolLayout.bringToFront()
            toolLayout.setBridgeCall(webView)
            toolLayout.setDoCommand { command ->
                binding.webView.setCommand(command)
            }

            // 사진 추가시 사용할 recyclerview에 적용
            recyclerView.adapter = horizontalPhotoAdapter

            // 키보드 표시 여부 감지
            activity?.let { activity ->
                val contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
                // A global layout listener on the first child of the content view watches layout
                // changes, which is how keyboard visibility reaches setEditingEnabled.
                val rootView = contentView.getChildAt(0)
                rootView.viewTreeObserver.addOnGlobalLayoutListener(
                    KeyboardLayoutListener(rootView, this@MainFragment)
                )
            }

            webView.run {
                // A transparent background lets the theme colors behind the WebView show through.
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                setBackgroundColor(Color.TRANSPARENT)
                // Remote debugging of the page is turned on only when the app is built as
                // debuggable.
                WebView.setWebContentsDebuggingEnabled(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

                webChromeClient = WebChromeClient()
                // Qualified with MainFragment because inside run the plain name refers to the
                // WebView's own webViewClient property.
                webViewClient = this@MainFragment.webViewClient

                // A fixed zoom of 100 keeps the system text size from scaling the page; size comes
                // from the setFont call.
                settings.textZoom = 100

                // 웹뷰 스크롤에 맞춰 상단 레이아웃과 사진 목록 이동
                setScrollYChanged {
                    // The header and photo list move up by exactly the page scroll, so a scrollY
                    // of 300 shifts both by -300 px.
                    binding.centerLayout.translationY = -scrollY.toFloat()
                    binding.recyclerView.translationY = -scrollY.toFloat()

                    // The flag turns true once scrolling passes the header minus the month title:
                    // with a 600 px header and a 120 px title, scrollY 481 gives true and 480
                    // gives false.
                    editorViewModel.isScrolledPastCalendar.value = scrollY.toFloat() >
                            (binding.centerLayout.height - binding.monthTitleView.height).toFloat()
                }
            }

            // 레이아웃이 그려지면 편집기 페이지 로드
            centerLayout.let { layout ->
                layout.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so the page is loaded only on the
                        // first layout pass.
                        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        loadEditorPage()
                    }
                })

                // Later layout changes of the header are passed to WebViewLayoutListener.
                layout.addOnLayoutChangeListener(WebViewLayoutListener(this@MainFragment))
            }
        }

        // observer 등록
        editorViewModel.run {
            // The first item of the pair is the note; a null pair or note loads an empty document.
            noteWithStyle.observeNullable(viewLifecycleOwner) {
                val note = it?.first
                val content = note?.content
                binding.webView.setHTML(content ?: "")

                horizontalPhotoAdapter.run {
                    val photos = note?.photos
                    // An empty or null photo list clears the adapter's current list in place;
                    // otherwise the adapter gets a new mutable copy.
                    if(photos.isNullOrEmpty()) {
                        items.clear()
                    } else {
                        items = photos.toMutableList()
                    }

                    notifyDataSetChanged()
                }
            }

            theme.observeNonNull(viewLifecycleOwner) { theme ->
                // 스테이터스바 색상 재설정
                activity?.let {
                    // Color.parseColor throws IllegalArgumentException if the theme's background
                    // string is not a valid color.
                    StatusBar.setColor(it, Color.parseColor(theme.colors.background), StatusBar.isLight(theme))
                }

                // The title is rebuilt because the theme supplies its look.
                updateCalendarTitle(null)

                with(binding.calendarLayout) {
                    setBgColor(theme.colors.calendar.background)
                    val images = DatePickerImages(
                        theme.images.calendarDatePickerAdd,
                        theme.images.calendarDatePicker,
                        theme.images.calendarDate
                    )
                    // The new images are set on the today and selected decorators, and
                    // invalidateDecorators redraws the calendar with them.
                    todayDecorator.todayImageUrl = theme.images.calendarDatePickerToday
                    selectedDecorator.image = images

                    calendarView.invalidateDecorators()

                    // Weekday labels take the theme's small text font and size.
                    setWeekDayTextStyle(
                        WeekDayTextStyle(
                            theme.colors.calendar.dayWeek,
                            theme.fonts.smalltext.size,
                            theme.fonts.smalltext.toTypeface(context)
                        )
                    )
                    // Day numbers take separate colors for past, today, future and other-month
                    // days, with caption and smaller text fonts.
                    setDayTextStyle(
                        DayTextStyle(
                            theme.colors.calendar.dayYesterday,
                            theme.colors.calendar.dayToday,
                            theme.colors.calendar.dayTomorrow,
                            theme.colors.calendar.dayOtherMonth,
                            theme.fonts.caption.size,
                            theme.fonts.caption.toTypeface(context),
                            theme.fonts.smallertext.size,
                            theme.fonts.smallertext.toTypeface(context)
                        )
                    )
                }
            }

            // Each entry is converted to a ForegroundImage with the same URL and cache key,
            // keeping the map keys as they are.
            foregroundImages.observeNonNull(viewLifecycleOwner) { list ->
                binding.calendarLayout.setForegroundImages(list.mapValues {
                    ForegroundImage(it.value.url, it.value.cacheKey)
                })

                // Both light widget providers are refreshed, so home screen widgets show the same
                // images.
                QuanoDexWidgetProvider.run {
                    updateAll(context, LightSmallQuanoDexWidgetProvider::class.java)
                    updateAll(context, LightLargeQuanoDexWidgetProvider::class.java)
                }
            }

            weekMode.observeNonNull(viewLifecycleOwner) { isWeekMode ->
                binding.calendarLayout.calendarView.run {
                    // The calendar's state is edited and committed to week or month display to
                    // follow weekMode.
                    state().edit().setCalendarDisplayMode(
                        if(isWeekMode) CalendarMode.WEEKS
                        else CalendarMode.MONTHS
                    ).commit()
                }
            }

            // photo dialog show
            dialogShow.observe(viewLifecycleOwner) {
                (activity as? PasswordGuardActivity)?.inTransition = true
                // Each dialogShow event opens the sign-in dialog, with inTransition set first.
                activity?.showSignInDialog(PhotoPopupDialog(this@MainFragment))
            }

            // The rate check's event asks the store for a review.
            reminderEvent.observeNullable(viewLifecycleOwner) {
                (activity as? PortraitActivity)?.requestReview()
            }

            // 날짜안의 이모지 그룹 바뀌었을 때 적용
            quanoDexGroups.observeNonNull(viewLifecycleOwner) {
                // Any change to the emoji groups reloads the emojis for the selected day.
                loadSelectedDayEmojis()
            }

            // 테마 스토어 화면 열기
            themeStore.observeNonNull(viewLifecycleOwner) { store ->
                (activity as? PasswordGuardActivity)?.let { handler ->
                    handler.inTransition = true
                    // The store screen gets the store value as an extra, and its result goes to
                    // ThemeSelectionResultCallback; nothing opens if the activity is not a
                    // PasswordGuardActivity.
                    themeStoreLauncher.launch(
                        Intent(handler, ThemeStoreActivity::class.java).apply {
                            putExtras(bundleOf("theme_store" to store))
                        }
                    )
                }
            }

            // event for error message
            error.observeNonNull(viewLifecycleOwner) {
                // Each error is recorded in Crashlytics and, while a context is attached, shown as
                // a toast.
                FirebaseCrashlytics.getInstance().recordException(it)
                context?.let { context -> showErrorToast(context, it) }
            }

            // A themeEvent shows the message_theme_first toast and nothing else.
            themeEvent.observeNullable(viewLifecycleOwner) {
                context?.let { context ->
                    showToast(context, getString(R.string.message_theme_first))
                }
            }
        }

        // 초기 상태 설정
        editorViewModel.let {
            // Each new view starts in week mode with a rebuilt title, before the note loads.
            it.weekMode.value = true
            it.updateCalendarTitle(null)
        }
        // Loading the note feeds noteWithStyle, whose observer fills the editor and the photo
        // list.
        editorViewModel.loadNote()
        // The active tool starts with the default highlight colors.
        editorViewModel.activeTool.value = EditorTool(getDefaultHighlightColors())
    }

    /** The photo upload's success: the uploaded photo goes into the note. */
    class SaveNoteHandler(private val fragment: MainFragment) : (String) -> Unit {
        /**
         * Forwards a saved photo's path to onPhotoSaved.
         */
        override fun invoke(path: String) = fragment.onPhotoSaved(path)
    }

    /** The photo upload's failure. */
    class PhotoSaveErrorHandler(private val fragment: MainFragment) : (Exception) -> Unit {
        /**
         * Forwards a failed photo save to onPhotoSaveFailed.
         */
        override fun invoke(e: Exception) = fragment.onPhotoSaveFailed(e)
    }

    /**
     * As an inner class it can reach this fragment's launcher and view model; it is set as the
     * layout's listener in onViewCreated.
     */
    inner class NoOpListener {
        /** The settings image: opens Settings with the current theme; its result comes back to ActivityResultHandler. */
        fun gotoThemeSettings() {
            (activity as? PasswordGuardActivity)?.inTransition = true
            // has_daily_theme is true only when the second item of noteWithStyle has a theme; the
            // Settings result goes to ActivityResultHandler.
            activityLauncher.launch(
                Intent(requireContext(), SettingsActivity::class.java).putExtras(
                    bundleOf("theme" to editorViewModel.getThemeOrDefault(), "has_daily_theme" to (editorViewModel.noteWithStyle.value?.second?.theme != null))
                )
            )
        }
    }
}
