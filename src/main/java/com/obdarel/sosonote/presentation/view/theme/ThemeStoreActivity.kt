/*
 * Shows a theme store as a horizontal pager of the simple themes in a ThemeStore passed in the
 * intent. It opens on the page whose name matches the store's theme name. Pages report a choice
 * through ThemePageFragment.Listener, and the choice is forwarded to ThemeViewModel. Colours
 * emitted by the view model start image preloading, and errors are logged. Callers launch it with
 * start(), which uses request code 3002. On back, a changed theme is returned with RESULT_OK under
 * "selected_theme_name", the key SettingsActivity reads.
 */
package com.obdarel.sosonote.presentation.view.theme

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import util.Dimensions
import ui.StatusBar
import app.editor.main.PasswordGuardActivity
import timber.log.Timber
import android.graphics.Color
import com.obdarel.sosonote.data.source.model.Font
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.data.source.model.DefaultValueKt.getDefaultThemeResource
import com.obdarel.sosonote.domain.model.SimpleTheme
import com.obdarel.sosonote.presentation.model.ThemeStore
import com.obdarel.sosonote.pro.R
import app.binding.ThemeStorePagerBinding
import app.drive.ImagePreloader
import livedata.observeNonNull
import livedata.observeNullable
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.ThemePreloadCallback
import themestore.ThemePageFragment
import themestore.ThemePagerAdapter
import util.prepareThemeSelection
import app.viewmodel.ThemeViewModel

class ThemeStoreActivity : PasswordGuardActivity(), ThemePageFragment.Listener {

  companion object {

    fun start(context: PasswordGuardActivity, themeStore: ThemeStore) {
      // Marks the calling guard activity before it leaves for this screen.
      context.inTransition = true
      val intent = Intent(context, ThemeStoreActivity::class.java)
      intent.putExtra("theme_store", themeStore)
      context.startActivityForResult(intent, 3002, null)
    }
  }

  private lateinit var binding: ThemeStorePagerBinding

  val viewModel: ThemeViewModel by viewModel()

  override fun onThemeSelected(theme: SimpleTheme) {
    // Runs before the view model records the selection.
    prepareThemeSelection(this)
    viewModel.selectTheme(theme)
  }

  override fun onBackPressed() {
    if (viewModel.changedTheme.value == true) {
      val intent = Intent().apply {
        putExtra("selected_theme_name", viewModel.themeIcon.value)
      }
      setResult(RESULT_OK, intent)
    }
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Required extra: starting without "theme_store" throws at the !! assertion.
    val store = intent.getParcelableExtra<ThemeStore>("theme_store")!!
    val simpleThemes = store.simpleThemes
    val subtitle = store.themeName
    // A fixed font item bound into the layout, independent of the chosen store.
    val font = Font.Item("https://text/uhbee_dk.ttf", "uhbee_dk", 28)

    val adapter = ThemePagerAdapter(supportFragmentManager, simpleThemes, subtitle)

    supportActionBar?.hide()

    binding = DataBindingUtil.setContentView<ThemeStorePagerBinding>(this, R.layout.activity_theme_store)
        .apply {
          lifecycleOwner = this@ThemeStoreActivity
          setViewModel(this@ThemeStoreActivity.viewModel)
          setListener(EventHandler())
          setFontItem(font)
        }

    binding.pager.adapter = adapter
    // A limit equal to the theme count keeps every page created rather than recreated while
    // swiping.
    binding.pager.offscreenPageLimit = simpleThemes.size

    // pad the pager so that the current thumbnail sits in the middle
    binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

      override fun onGlobalLayout() {
        // Removed first so the padding is applied once, even though setPadding triggers further
        // layouts.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val pageWidth = resources.getDimensionPixelSize(R.dimen.theme_thumbnail_width)
        val pagerWidth: Int = binding.root.width
        // Example: a root 1080 px wide and a thumbnail 600 px wide give 240 px on each side.
        val sidePadding = (pagerWidth - pageWidth) / 2
        binding.pager.setPadding(sidePadding, 0, sidePadding, 0)
      }

    })

    // Lets neighbouring pages show inside the side padding.
    binding.pager.clipToPadding = false
    binding.pager.pageMargin = Dimensions.dpToPx(10)

    // indexOfFirst returns -1 when no name matches, and the pager then stays on its first page.
    // When a match is found, the jump is made without animation.
    val position = simpleThemes.indexOfFirst {
      it.name == subtitle
    }
    if (position != -1) {
      binding.pager.setCurrentItem(position, false)
    }

    // Uses the default theme's colours, not the store's theme.
    StatusBar.setColor(
        this@ThemeStoreActivity,
        Color.parseColor(getDefaultThemeResource().colors.background),
        StatusBar.isLight(getDefaultThemeResource()))

    // The store is stored before setTheme runs.
    viewModel.themeStores.value = store
    viewModel.setTheme(store.theme)

    // Null colours are skipped. Each non-null value starts a new preloader for that theme's image
    // URLs.
    viewModel.themeColor.observeNullable(this) { colors ->
      if (colors != null) {
        ImagePreloader(this,
            colors.images.getImageUrls(),
            ThemePreloadCallback(this, colors)
        ).start()
      }
    }

    viewModel.error.observeNonNull(this) { Timber.e(it) }
  }

  override fun getCurrentTheme(): ThemeResource? = viewModel.theme.value

  inner class EventHandler {
    /**
     * Gives the bound layout access to this activity.
     */
    val activity: ThemeStoreActivity get() = this@ThemeStoreActivity
  }
}
