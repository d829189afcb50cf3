/*
 * Shows a font picker screen with a font list, a size slider and a one-line preview, all driven by
 * FontViewModel. onCreate applies the theme passed in the intent and binds the layout. It then
 * observes the view model's error, theme and selected-font data, and requests the font list for
 * the device language. Each selectedFont emission refreshes the adapter and the preview. Tapping
 * an item downloads its file first when it has a remote URL, and moving the slider updates the
 * view model's fontSize and redraws the preview.
 */
package com.obdarel.sosonote.presentation.view.fonts

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import util.Dimensions
import ui.StatusBar
import androidx.lifecycle.lifecycleScope
import app.data.api.RetrofitFactory
import app.editor.main.PasswordGuardActivity
import android.graphics.Color
import com.obdarel.sosonote.data.source.model.Font
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.domain.model.CustomFontItem
import com.obdarel.sosonote.pro.R
import app.binding.FontListBinding
import fontlist.CustomFontAdapter
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import livedata.observeNonNull
import network.ApiClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import bindingadapters.ViewBindingAdapters
import java.io.File
import util.toFileName
import ui.FontToast
import app.viewmodel.FontViewModel

class CustomFontActivity :
    PasswordGuardActivity(), CustomFontAdapter.OnItemClickListener, SeekBar.OnSeekBarChangeListener {

    // binding
    private lateinit var binding: FontListBinding
    private lateinit var adapter: CustomFontAdapter

    // koin
    private val viewModel: FontViewModel by viewModel()

    /**
     * Read on first access in onCreate, so the activity must be started with a ThemeResource under
     * "extra_theme"; a missing or wrongly typed extra throws.
     */
    private val themeResource: ThemeResource by lazy {
        intent?.extras?.get("extra_theme") as? ThemeResource
            ?: throw IllegalArgumentException("extra_theme")
    }

    private val apiClient: ApiClient by inject()

    /**
     * Reads the theme LiveData, so this is null until setTheme has run in onCreate.
     */
    override fun getCurrentTheme(): ThemeResource? = viewModel.theme.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // toolbar
        val toolbar = supportActionBar
        if (toolbar != null) {
            if (toolbar.isShowing) {
                toolbar.hide()
            }
        }

        viewModel.setTheme(themeResource)
        adapter = CustomFontAdapter(themeResource, this)

        // ui setting
        DataBindingUtil.setContentView<FontListBinding>(this, R.layout.activity_custom_font).also { binding = it }.apply {
            lifecycleOwner = this@CustomFontActivity
            setViewModel(this@CustomFontActivity.viewModel)
            setPresenter(FontPresenter())
            this.fontRecycler.adapter = this@CustomFontActivity.adapter
            sizeSeekBar.setOnSeekBarChangeListener(this@CustomFontActivity)
            // seek bar progress 0 stands for font size 11
            sizeSeekBar.progress = this@CustomFontActivity.viewModel.fontSize - 11
            // The preview starts at the same stored size in dp; with fontSize 16 the slider sits
            // at progress 5.
            fontPreviewTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                this@CustomFontActivity.viewModel.fontSize.toFloat()
            )
        }

        // error
        viewModel.error.observeNonNull(this) { throwable ->
            FontToast.show(this, throwable)
            // Any error closes the screen right after the toast.
            finish()
        }

        // theme
        viewModel.theme.observeNonNull(this) { theme ->
            StatusBar.setColor(
                this,
                Color.parseColor(theme.colors.background),
                StatusBar.isLight(theme)
            )
        }

        // Receives the full font list and the chosen item as one pair; the list is submitted
        // before the adapter is told which item is selected.
        val updateSelected: (List<CustomFontItem>?, CustomFontItem) -> Unit = { data, selected ->
            adapter.submitList(data)
            adapter.update(selected)
            updatePreview(selected)
        }
        viewModel.selectedFont.observeNonNull(this) { pair -> updateSelected(pair.first, pair.second) }

        // font list request
        viewModel.requestFontList(Locale.getDefault().language)
    }

    /**
     * Draws the preview with the item's family and the current viewModel.fontSize; an item without
     * a url is passed an empty string.
     */
    private fun updatePreview(font: CustomFontItem) {
        ViewBindingAdapters.setFont(
            binding.fontPreviewTextView,
            Font.Item(
                url = font.url ?: "",
                fontFamily = font.fontFamily,
                size = viewModel.fontSize
            )
        )

        // pad the line so the text fills a 40dp row
        val targetHeight = Dimensions.dpToPx(40)
        // textHeight is the glyph height from ascent to descent at the current size. If
        // targetHeight is 120px and textHeight is 70px, needMatch is 50: all 50 becomes extra line
        // spacing and 25 becomes the top margin. A taller font gives a negative value that shrinks
        // both.
        val textHeight = binding.fontPreviewTextView.paint.fontMetrics.run { descent - ascent }
        val needMatch = targetHeight - textHeight
        binding.fontPreviewTextView.setLineSpacing(needMatch, 1f)
        // Reassigning layoutParams makes the view lay out again; the cast throws if the parent's
        // params are not MarginLayoutParams.
        binding.fontPreviewTextView.layoutParams =
            (binding.fontPreviewTextView.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = (needMatch / 2).toInt()
            }
    }

    override fun onItemClick(item: CustomFontItem) {
        val retrofitFactory = apiClient.create(RetrofitFactory::class.java)
        // A failed download or write is only toasted, and setFont is never reached, so the
        // selection stays as it was.
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            FontToast.show(this, throwable)
        }) {
            // A built-in font has no file to fetch. A listed one is saved into files/fonts, where
            // the local server serves it to the editor, and then becomes the chosen font.
            val url = item.urlBasedRemoteServer ?: return@launch viewModel.setFont(item)
            retrofitFactory.getFontFile(url)
                .collect { body ->
                    File(filesDir, "fonts").apply { mkdirs() }.resolve(url.toFileName()).writeBytes(body.bytes())
                    // The font is chosen only after its file is written; every emission of
                    // getFontFile rewrites the file and sets the font again.
                    viewModel.setFont(item)
                }
        }
    }

    /**
     * fromUser is ignored, so programmatic changes, such as the initial progress set in onCreate,
     * also update the size and the preview.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The inverse of the onCreate offset: progress 0 gives size 11, and progress 9 gives 20.
        val fontSize = progress + 11
        viewModel.fontSize = fontSize
        binding.fontPreviewTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
        updatePreview(viewModel.getCustomFont())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Bound to the layout as its presenter; the back control falls through to the default back
     * handling.
     */
    inner class FontPresenter {
        fun onBackClicked() = onBackPressed()
    }

    companion object {

        const val DEFAULT_OFFSET = 0

    }

}
