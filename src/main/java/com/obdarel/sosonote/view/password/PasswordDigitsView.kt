/*
 * Inflates the password digit layout into itself and binds a PasswordDigitsHandler that wraps this
 * view. It exposes the digits list and the passwordDigits callback for that handler to use.
 */
package com.obdarel.sosonote.view.password

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.notes.core.databinding.ViewPasswordDigitsBinding
import app.notes.core.ui.password.PasswordDigitsHandler
import com.obdarel.sosonote.shared.data.model.Theme
import d.a.a.a.v0.m.o1.c

@SuppressLint("ClickableViewAccessibility")
class PasswordDigitsView constructor(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs, 0) {

  var binding: ViewPasswordDigitsBinding
  val digits: MutableList<Int> = mutableListOf()

  /**
   * The initial null bypasses this setter. A later null is passed straight to the binding.
   */
  var theme: Theme? = null
    set(value) {
      field = value
      binding.setTheme(value)
    }

  var passwordDigits: ((List<Int>) -> Unit)? = null

  init {
    binding = ViewPasswordDigitsBinding.inflate(
      c.t0(context),
      this,
      true
    )
    binding.setHandler(PasswordDigitsHandler(this))
  }
}
