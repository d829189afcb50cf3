/*
 * Shows the settings screen, bound to a SettingsViewModel, and is started with a required "theme"
 * extra and an optional daily-theme flag. LiveData from the view model drives what the screen
 * does: the theme sets the status bar colour, a theme store value opens ThemeStoreActivity, and
 * the fullscreen flag blocks or allows touches. Results from screens started here come back
 * through onActivityResult. A theme picked in the store is passed to the view model, and a restore
 * flag is stored. On back, the caller receives either the restore flag or the changed theme name,
 * and the restore flag wins.
 */
package com.obdarel.sosonote.presentation.view.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import ui.StatusBar
import androidx.activity.result.contract.ActivityResultContracts
import app.drive.DriveManager
import app.editor.main.PasswordGuardActivity
import android.graphics.Color
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.pro.R
import com.obdarel.sosonote.presentation.view.theme.ThemeStoreActivity
import app.binding.AbstractSettingsBinding
import livedata.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import ueduef.uec.Iuccu12b
import app.viewmodel.SettingsViewModel

class SettingsActivity : PasswordGuardActivity() {

  companion object {

    /**
     * Tries one specific app package first by asking the package manager for matching default
     * activities. If none match, it sends a plain VIEW intent so the system picks a handler.
     */
    @JvmStatic fun openUrl(activity: SettingsActivity, url: String) {
      val uri = Uri.parse(url)
      val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
      instagramIntent.setPackage("com.instagram.android")

      // fall back to any app that can open the link when Instagram is not installed
      if (activity.packageManager.queryIntentActivities(instagramIntent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
        activity.startActivity(instagramIntent)
      } else {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
      }
    }
  }

  private lateinit var binding: AbstractSettingsBinding

  /**
   * Read from the start intent in onCreate and passed along whenever a theme picked in the store
   * is applied.
   */
  private var hasDailyTheme = false
  /**
   * Written only by the 3003 result and checked first in onBackPressed.
   */
  private var dbRestored = false

  val viewModel: SettingsViewModel by viewModel()

  /** The sign-in client set-up that Log out signs the Google account out through. */
  lateinit var googleApiManager: DriveManager

  /**
   * The result is ignored. Registering as a field initializer meets the Activity Result API rule
   * that registration happens before the activity is started.
   */
  @JvmField val fontLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    // do nothing!
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Refreshes the password state whatever the result code is.
      3001 -> {
        viewModel.updatePasswordState()
      }
      // result of the theme store
      3002 -> {
        // A cancelled return, or one without a name, leaves the theme unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
          val themeName = data.getStringExtra("selected_theme_name")
          if (themeName != null) {
            viewModel.setBasicTheme(themeName, hasDailyTheme)
          }
        }
      }
      3003 -> {
        if (resultCode == Activity.RESULT_OK) {
          // A missing extra gives false, so a later OK result without the flag clears an earlier
          // true.
          dbRestored = data?.getBooleanExtra("db_restored", false) ?: false
        }
      }
    }
  }

  override fun onBackPressed() {
    // Example: if the database was restored and the theme also changed, only db_restored is sent.
    // If neither happened, setResult is skipped and the caller gets the default cancelled result.
    val intent = if (dbRestored) {
      Intent().apply {
        putExtra("db_restored", true)
      }
    }
    else if (viewModel.changedTheme.value == true) {
      Intent().apply {
        putExtra("selected_theme_name", viewModel.selectedThemeName.value)
      }
    }
    else null

    if (intent != null) setResult(Activity.RESULT_OK, intent)
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    Iuccu12b.II(this)
    super.onCreate(savedInstanceState)
    googleApiManager = DriveManager(this)

    // Required extra: starting this screen without "theme" throws at the !! assertion.
    val theme: ThemeResource = intent.getParcelableExtra("theme")!!
    hasDailyTheme = intent.getBooleanExtra("has_daily_theme", false)

    supportActionBar?.hide()

    binding = DataBindingUtil.setContentView<AbstractSettingsBinding>(this, R.layout.activity_settings)
        .apply {
          lifecycleOwner = this@SettingsActivity
          setSettings(viewModel)
          setListener(ClickHandler(this@SettingsActivity))
        }

    // The theme is set before the observers below attach. LiveData then delivers this value on
    // observe, so the status bar is coloured at once.
    viewModel.setTheme(theme)
    viewModel.updatePasswordState()

    val versionName = packageManager.getPackageInfo(packageName, 0).versionName
    // Concatenating with a string gives a non-null String even when versionName is null.
    viewModel.version.value = "" + versionName

    viewModel.theme.observeNonNull(this) {
      StatusBar.setColor(this, Color.parseColor(it.colors.background), StatusBar.isLight(it))
    }

    viewModel.themeStore.observeNonNull(this) { store ->
      ThemeStoreActivity.start(this, store)
    }

    // block touches while the flag is set
    viewModel.fullscreen.observe(this) { fullscreen ->
      if (fullscreen == true) {
        // While set, the window gets no touch events. A null or false value clears the flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
      } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
      }
    }
  }

  override fun getCurrentTheme(): ThemeResource? = viewModel.theme.value

  /**
   * Closes the app, this screen and the ones under it.
   */
  fun onExitClick() {
    finishAffinity()
  }

  class ClickHandler(@JvmField val `this$0`: SettingsActivity)
}
