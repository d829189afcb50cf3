/*
 * Hosts a password screen that takes its theme and password type from the launching intent, binds
 * both into the layout and, on first creation only, adds a PasswordFragment built from the same
 * two values. The fragment reports back through the Listener callbacks. Each callback waits 150 ms
 * on the root view, then asks the view model to submit or reset the password, returns RESULT_OK
 * and closes.
 */
package com.obdarel.sosonote.presentation.view.password

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import ui.StatusBar
import android.graphics.Color
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.presentation.model.PasswordType
import com.obdarel.sosonote.pro.R
import app.editor.main.PasswordGuardActivity
import app.viewmodel.PasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.PasswordBindingBase

class PasswordActivity : PasswordGuardActivity(), PasswordFragment.Listener {

    /**
     * Handed to the binding as its listener at the end of the binding setup, exposing this
     * activity through a plain Java field.
     */
    inner class ClickHandler {
        @JvmField val activity = this@PasswordActivity

    }

    private lateinit var binding: PasswordBindingBase
    private val viewModel: PasswordViewModel by viewModel()
    private lateinit var passwordType: PasswordType
    private lateinit var themeResource: ThemeResource

    /**
     * finishAffinity closes this activity together with the ones beneath it in the task that share
     * its affinity, so back does not return to them.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required: the !! throws if "theme" is absent, and the cast on the next
        // line throws if "password_type" is missing or of another type.
        themeResource = intent.getParcelableExtra("theme")!!
        passwordType = intent.getSerializableExtra("password_type") as PasswordType

        // Status bar color and icon appearance follow the theme
        StatusBar.setColor(this, Color.parseColor(themeResource.colors.background), StatusBar.isLight(themeResource))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_password)
        binding.setTheme(themeResource)
        binding.setPasswordType(passwordType)
        binding.setListener(ClickHandler())

        // On re-creation the fragment manager restores the fragment added before, so adding it
        // again here would stack a second copy.
        if (savedInstanceState != null) {
            return
        }

        supportFragmentManager.commit {
            add(
                R.id.fragment_container, PasswordFragment.newInstance(
                    passwordType, themeResource
                )
            )
        }
    }

    /**
     * The delayed block runs in order: the view model gets the password, the result is set, then
     * the activity finishes.
     */
    override fun onPasswordVerified(encryptedPassword: String) {
        binding.root.postDelayed(
            {
                viewModel.submitPassword(encryptedPassword)
                setResult(RESULT_OK)
                finish()
            }, 150
        )
    }

    /**
     * Both theme getters read the lateinit field, so calling them before onCreate sets it throws.
     */
    override fun getThemeResource(): ThemeResource = themeResource

    override fun getCurrentTheme(): ThemeResource = themeResource

    override fun onPasswordReset() {
        binding.root.postDelayed(
            {
                viewModel.resetPassword()
                setResult(RESULT_OK)
                finish()
            }, 150
        )
    }
}
