/*
 * Shows progress of a four-digit password as a horizontal row of four slots. Each slot shows
 * either a short bar for an unentered position or a theme-supplied image for an entered one.
 * Setting passwords marks the first size slots as entered. Setting theme gives each slot its cover
 * image by position and applies the theme's colours.
 */
package com.obdarel.sosonote.view.password

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import app.notes.core.theme.preset.DefaultThemes
import app.notes.core.ui.ThemeApplicable
import com.obdarel.sosonote.pro.R
import com.obdarel.sosonote.shared.data.model.Theme
import d.a.a.a.v0.m.o1.c

class Password4NumberView constructor(context: Context, attrs: AttributeSet?) :
  LinearLayout(context, attrs, 0) {

  var theme: Theme? = null
    set(value) {
      // A null theme is stored as null, but the default theme is still drawn.
      val theme = value ?: DefaultThemes.DEFAULT
      field = value

      children.forEachIndexed { index, view ->
        if (view is DigitSlot) {
          // passwordCover is indexed by slot position, so it needs at least four entries.
          view.setEnteredImageUrl(theme.images.passwordCover[index])
        }
        if (view is ThemeApplicable) {
          view.applyTheme(theme)
        }
      }
    }

  /**
   * This initial value bypasses the setter. Slots start unentered only because each slot calls
   * setEntered(false) in its own init.
   */
  var passwords: List<Int> = mutableListOf()
    set(value) {
      field = value
      children.forEachIndexed { index, view ->
        if (view is DigitSlot) {
          // For example, a list of size 2 marks slots 0 and 1 as entered and leaves 2 and 3 as
          // bars. Values beyond four have no further effect.
          view.setEntered(index < value.size)
        }
      }
    }

  @SuppressLint("ViewConstructor")
  class DigitSlot(context: Context, val index: Int) : FrameLayout(context),
    ThemeApplicable {
    /**
     * Both images are created in their initializers, which run before the init block below because
     * Kotlin initializes in declaration order.
     */
    private val unenteredDigit: AppCompatImageView = AppCompatImageView(context)
    private val enteredImage: AppCompatImageView = AppCompatImageView(context)

    override fun applyTheme(theme: Theme) {
      unenteredDigit.setColorFilter(c.s1(theme.colors.font.headline))
    }

    fun setEntered(entered: Boolean) {
      unenteredDigit.visibility = if (entered) GONE else VISIBLE
      enteredImage.visibility = if (entered) VISIBLE else GONE
    }

    fun setEnteredImageUrl(imageUrl: String?) {
      // The remaining image options keep their default values.
      c.Y0(enteredImage, imageUrl, null, null, false, false, 60)
    }

    init {
      layoutParams = LayoutParams(c.Y(40), c.Y(40)).apply {
        // Every slot except the first gets a start margin, so the gaps fall only between slots.
        if (index != 0) {
          marginStart = c.Y(4)
        }
      }

      enteredImage.visibility = View.GONE
      // The entered image is added first, so the bar sits above it in drawing order.
      addView(enteredImage)

      unenteredDigit.layoutParams =
        LayoutParams(c.Y(18), c.Y(3)).apply {
          gravity = Gravity.CENTER
        }
      unenteredDigit.setImageResource(R.drawable.bg_unentered_digit)
      addView(unenteredDigit)

      setEntered(false)
    }
  }

  init {
    orientation = HORIZONTAL
    repeat(4) { index ->
      addView(DigitSlot(context, index))
    }
  }
}
