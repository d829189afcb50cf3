/*
 * Runs the password screen and hosts the PasswordFragment, which reports either a typed password
 * or a removal request. The caller opens it through start(), which passes the theme and password
 * type as extras. onCreate reads those extras back before it builds the binding and the fragment.
 * Each outcome waits 150 ms, updates the stored password through the view model, returns RESULT_OK
 * and then finishes.
 */
package com.obdarel.sosonote.view.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import app.notes.core.databinding.ActivityPasswordBinding
import app.notes.core.ui.BaseActivity
import app.notes.core.ui.password.PasswordFragment
import app.notes.core.viewmodel.PasswordViewModel
import com.obdarel.sosonote.pro.R
import com.obdarel.sosonote.shared.data.model.Theme
import com.obdarel.sosonote.vo.PasswordType
import d.a.a.a.v0.m.o1.c
import f.h.a.t
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordActivity : BaseActivity(), PasswordFragment.Callback {
  override val currentTheme: Theme
    get() = theme
  private lateinit var theme: Theme
  lateinit var type: PasswordType
  lateinit var binding: ActivityPasswordBinding

  private val viewModel: PasswordViewModel by viewModel()

  companion object {
    fun start(
      activity: BaseActivity,
      requestCode: Int,
      theme: Theme,
      type: PasswordType
    ) {
      // The flag is set on the caller before launching. CLEAR_TOP and SINGLE_TOP together reuse an
      // instance that is already on the stack.
      activity.isLaunchingPassword = true
      Intent(activity, PasswordActivity::class.java).let {
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        it.putExtras(
          bundleOf(
            Pair("theme", theme),
            Pair("password_type", type)
          )
        )
        activity.startActivityForResult(it, requestCode, null)
        // Zero animations make the screen appear without a transition.
        activity.overridePendingTransition(0, 0)
      }
    }
  }

  override fun onRemoveRequested() {
    binding.root.postDelayed({
      // Only REMOVE clears the stored password. Any other type still finishes with RESULT_OK.
      if (type == PasswordType.REMOVE) {
        viewModel.removePassword()
      }
      setResult(Activity.RESULT_OK)
      finish()
    }, 150)
  }

  override fun onPasswordEntered(encryptedPassword: String) {
    binding.root.postDelayed({
      viewModel.savePassword(encryptedPassword)
      setResult(Activity.RESULT_OK)
      finish()
    }, 150)
  }

  override fun onBackPressed() {
    // finishAffinity closes this activity and the ones below it in the task, so going back never
    // returns to the caller without a result.
    finishAffinity()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)


    // The !! and the cast both throw if start() did not supply the extras. Both values must be set
    // before anything reads currentTheme or binds the layout.
    theme = intent.getParcelableExtra("theme")!!
    type = intent.getSerializableExtra("password_type") as PasswordType

    c.s1(theme.colors.background).let {
      c.d1(
        this,
        it,
        t.Z2(theme),
        false,
        4
      )
    }

    binding = DataBindingUtil.setContentView(
      this,
      R.layout.activity_password
    )
    binding.setTheme(theme)
    binding.setType(type)
    binding.setHandler(KeypadListener())
    // The fragment is added only on the first creation, because after recreation the fragment
    // manager restores it and adding it again would duplicate it.
    if (savedInstanceState == null) {
      val fragment = PasswordFragment()
      fragment.arguments = bundleOf(
        Pair("password_type", type),
        Pair("theme", theme)
      )
      supportFragmentManager.commit {
        add(R.id.fragment_container, fragment)
      }
    }
  }

  inner class KeypadListener
}
