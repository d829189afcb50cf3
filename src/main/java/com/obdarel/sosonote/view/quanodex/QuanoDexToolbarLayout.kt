/*
 * Inflates the editor toolbar layout into itself and binds an EditorToolbarHandler that wraps it.
 * Assigning theme pushes the theme to the binding and then to each direct child of the scroll
 * container.
 */
package com.obdarel.sosonote.view.quanodex

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.notes.core.databinding.LayoutEditorToolBarBinding
import app.notes.core.theme.preset.DefaultThemes
import app.notes.core.ui.ThemeApplicable
import app.notes.core.ui.toolbar.EditorToolbarHandler
import app.notes.core.ui.toolbar.KeypadPickerView
import com.obdarel.sosonote.shared.data.model.Theme
import d.a.a.a.v0.m.o1.c

class QuanoDexToolbarLayout constructor(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs, 0) {

  var binding: LayoutEditorToolBarBinding
  /**
   * The default theme set here bypasses the setter, so it only takes effect on screen through a
   * later assignment.
   */
  var theme: Theme = DefaultThemes.DEFAULT
    set(value) {
      field = value
      binding.setTheme(value)
      binding.scrollContainer.children.forEach { view ->
        if (view is KeypadPickerView) {
          view.setKeypadPickerImageUrl(value.images.keypadPicker)
        }

        if (view is ThemeApplicable) {
          view.applyTheme(value)
        }
      }
    }

  init {
    binding = LayoutEditorToolBarBinding.inflate(
      c.t0(context),
      this,
      true
    )

    binding.setHandler(EditorToolbarHandler(this))
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
