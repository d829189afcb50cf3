/*
 * Runs the settings screen: it reads the theme and the daily-theme flag from the launch intent,
 * binds the layout to SettingsViewModel, and reacts to its LiveData. Emissions on store launch the
 * theme store, and inputBlocked makes the window ignore touches while it is set. Results from
 * child screens arrive in onActivityResult and update dbRestored or the view model's theme.
 * onBackPressed then turns that state into a single result for the caller.
 */
package com.obdarel.sosonote.view.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import color.toColor
import com.obdarel.sosonote.pro.R
import com.obdarel.sosonote.shared.data.model.ThemeResource
import com.obdarel.sosonote.view.theme.ThemeStoreActivity
import databinding.SettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.statusBarMode
import util.observeNotNull
import util.setStatusBar
import viewmodel.SettingsViewModel

class SettingsActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private val viewModel: SettingsViewModel by viewModel()

    private lateinit var binding: SettingsBinding

    /**
     * Set only from a RESULT_OK backup/restore result. In onBackPressed it outranks a theme
     * change.
     */
    var dbRestored = false
    /**
     * Read once in onCreate and passed along with every theme change from the store.
     */
    var hasDailyTheme = false

    inner class SettingsClickHandler

    // Opens the link in the Instagram app when it can handle it, otherwise in any viewer
    fun openInstagramPage(url: String) {
        val context = this
        val localIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            setPackage("com.instagram.android")
        }

        // Because setPackage limits resolution to that one package, an empty list means the
        // Instagram app cannot open this URL. MATCH_DEFAULT_ONLY keeps only activities that
        // startActivity could launch from an implicit intent.
        val activities = context.packageManager.queryIntentActivities(
            localIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val isIntentSafe = activities.isNotEmpty()

        // The fallback intent has no package set, so the system picks any app that can view the
        // URL.
        when {
            isIntentSafe -> startActivity(localIntent)
            else -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun currentTheme(): ThemeResource? = viewModel.theme.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes handled here: 3002 is the theme store, 3003 is backup/restore, and 3001 triggers a
        // view model refresh.
        when (requestCode) {
            // theme store
            3002 -> {
                // A cancelled store result or a missing theme name leaves the current theme
                // unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectedThemeName = data.getStringExtra("selected_theme_name")
                    if (selectedThemeName != null) {
                        viewModel.changeTheme(selectedThemeName, hasDailyTheme)
                    }
                }
            }
            // backup / restore
            3003 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK that has no data or no extra sets the flag to false. For
                    // example, a restore reports true, and a later OK result without the extra
                    // resets it to false. Other result codes leave the flag as it is.
                    dbRestored =
                        data != null && data.getBooleanExtra("db_restored", false)
                }
            }
            3001 -> {
                // The refresh runs whatever the result code is.
                viewModel.refresh()
            }
        }
    }

    override fun onBackPressed() {
        // Only one extra is ever returned. If a restore happened and the theme also changed, the
        // caller receives just db_restored=true.
        val intent = when {
            dbRestored -> Intent().apply { putExtra("db_restored", true) }
            viewModel.themeChanged.value == true -> {
                Intent().apply { putExtra("selected_theme_name", viewModel.selectedThemeName.value) }
            }
            else -> null
        }
        if (intent != null) {
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the "theme" extra is missing. has_daily_theme defaults to false.
        val theme = intent.getParcelableExtra<ThemeResource>("theme")!!
        hasDailyTheme = intent.getBooleanExtra("has_daily_theme", false)
        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView<SettingsBinding>(this, R.layout.activity_settings)
            .apply {
                this.lifecycleOwner = this@SettingsActivity
                this.viewModel = this@SettingsActivity.viewModel
                this.clickHandler = SettingsClickHandler()
            }

        viewModel.setTheme(theme)

        // The version name is read from this app's own package info, with no flags.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        viewModel.setVersion(versionName)

        viewModel.theme.observeNotNull(this) {
            setStatusBar(it.colors.background.toColor(), it.statusBarMode())
        }

        viewModel.store.observeNotNull(this) {
            // Each non-null value on store opens the theme store for a result.
            ThemeStoreActivity.startForResult(this, it)
        }

        // This uses plain observe rather than observeNotNull, so a null value falls into the else
        // branch and clears the flag.
        viewModel.inputBlocked.observe(this) {
            when (it) {
                // FLAG_NOT_TOUCHABLE makes this window ignore all touch input until the flag is
                // cleared.
                true -> window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                else -> window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }
}
