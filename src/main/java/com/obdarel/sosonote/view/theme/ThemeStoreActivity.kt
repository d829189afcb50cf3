/*
 * Shows a paged picker of the themes carried in a ThemeStore and reports back whichever one was
 * applied. onCreate reads the store from the launching intent, builds the pager and data binding,
 * centres one thumbnail by padding the pager after the first layout pass, then seeds the view
 * model. Picks from pager items arrive through onThemeSelected and go to the view model. Each
 * theme the view model emits has its images loaded. On back, the selected theme name is returned
 * as the activity result only when the view model reports the theme as applied.
 */
package com.obdarel.sosonote.view.theme

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.obdarel.sosonote.config.defaults.AppDefaults
import com.obdarel.sosonote.image.ThemeImageLoader
import com.obdarel.sosonote.pro.R
import com.obdarel.sosonote.pro.databinding.ActivityThemeStoreBinding
import com.obdarel.sosonote.shared.data.model.Font
import com.obdarel.sosonote.shared.data.model.SimpleTheme
import com.obdarel.sosonote.shared.data.model.Theme
import com.obdarel.sosonote.util.applySystemBars
import com.obdarel.sosonote.util.dp
import com.obdarel.sosonote.util.hideSoftKeyboard
import com.obdarel.sosonote.util.isLightTheme
import com.obdarel.sosonote.util.observeEvent
import com.obdarel.sosonote.util.observeValue
import com.obdarel.sosonote.util.toColorInt
import com.obdarel.sosonote.view.BaseActivity
import com.obdarel.sosonote.view.theme.item.ThemeStoreItemListener
import com.obdarel.sosonote.viewmodel.ThemeStoreViewModel
import com.obdarel.sosonote.vo.ThemeStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ThemeStoreActivity : BaseActivity(), ThemeStoreItemListener {

    private lateinit var binding: ActivityThemeStoreBinding

    private val themeStoreViewModel: ThemeStoreViewModel by viewModel()

    inner class BindingHandler

    override fun getCurrentTheme(): Theme? {
        return themeStoreViewModel.theme.value
    }

    override fun onThemeSelected(simpleTheme: SimpleTheme) {
        hideSoftKeyboard()
        themeStoreViewModel.setThemeFromSimple(simpleTheme)
    }

    override fun onBackPressed() {
        // Comparing with true treats a null isApplied as not applied, so the activity finishes
        // without setting RESULT_OK.
        if (themeStoreViewModel.isApplied.value == true) {
            val data = Intent()
            data.putExtra("selected_theme_name", themeStoreViewModel.selectedThemeName.value)
            setResult(RESULT_OK, data)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra must have been written by putStoreExtra under the same key; if it is absent,
        // the !! throws and the activity fails to start.
        val themeStore = intent.getParcelableExtra<ThemeStore>("theme_store")!!
        val themes = themeStore.simpleThemes
        val selectedThemeName = themeStore.themeName
        val font = Font.Item("https://text/uhbee_dk.ttf", "uhbee_dk", 28)
        val pagerAdapter = ThemeStorePagerAdapter(supportFragmentManager, themes, selectedThemeName)

        supportActionBar?.hide()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_store)
        binding.setLifecycleOwner(this)
        binding.setViewModel(themeStoreViewModel)
        binding.setHandler(BindingHandler())
        binding.setFont(font)

        binding.viewPager.adapter = pagerAdapter
        // With the limit equal to the theme count, every page stays attached once created, so
        // swiping never rebuilds thumbnails.
        binding.viewPager.offscreenPageLimit = themes.size
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener unregisters itself first so the padding is computed once; left
                // registered, setPadding would trigger another layout and call it again.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Pad the pager so that one thumbnail sits in the middle of the screen
                val thumbnailWidth = resources.getDimensionPixelSize(R.dimen.theme_thumbnail_width)
                // For a 1080 px root and a 600 px thumbnail, each side gets 240 px, leaving the
                // current page centred.
                val horizontalMargin =  (binding.root.width - thumbnailWidth) / 2
                binding.viewPager.setPadding(horizontalMargin, 0, horizontalMargin, 0)
            }
        })
        // Turning off clipping lets the neighbouring pages draw inside the padding, so they peek
        // in at both edges.
        binding.viewPager.clipToPadding = false
        binding.viewPager.pageMargin = 10.dp

        val selectedPosition = themes.indexOfFirst {
            it.name == selectedThemeName
        }
        // indexOfFirst gives -1 when no theme has the stored name; the pager then stays on its
        // first page.
        if (selectedPosition != -1) {
            // Passing false jumps straight to the page without a scroll animation on open.
            binding.viewPager.setCurrentItem(selectedPosition, false)
        }

        val defaultTheme = AppDefaults.defaultTheme
        // The system bars follow the app default theme rather than the theme being previewed.
        applySystemBars(defaultTheme.colors.background.toColorInt(), defaultTheme.isLightTheme())

        themeStoreViewModel.apply {
            setThemeStore(themeStore)
            setTheme(themeStore.theme)
            // A null emission is skipped; each non-null theme gets a new loader, and loadImage is
            // called once for every one of its urls.
            themeEvent.observeValue(this@ThemeStoreActivity) { theme ->
                theme?.also {
                    ThemeImageLoader(this@ThemeStoreActivity, it.images.imageUrls, ThemeImageListener(this@ThemeStoreActivity, it)).also { loader ->
                        Timber.d("urls= ${loader.urls}")
                        for (url in loader.urls) {
                            loader.loadImage(url)
                        }
                    }
                }
            }
            errorEvent.observeEvent(this@ThemeStoreActivity) { Timber.e(it) }
        }
    }

    companion object {
        /**
         * Writes under the same key that onCreate reads, so callers should build the launch intent
         * with this.
         */
        fun putStoreExtra(intent: Intent, store: ThemeStore) {
            intent.putExtras(bundleOf("theme_store" to store))
        }
    }

}
