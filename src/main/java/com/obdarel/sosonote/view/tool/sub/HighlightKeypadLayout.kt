/*
 * Builds a row of tappable highlight choices: one leading "empty" image followed by a circular
 * ColorSwatch per entry in colorStrings, all placed in binding.container and all using this layout
 * as their touch listener. Assigning colorStrings rebuilds the container from scratch. On a touch,
 * the block handed to t.k2 hides every swatch's indicator, then either shows the touched swatch's
 * indicator and reports its color string through selectedColor, or reports null when the touched
 * view is not a swatch.
 */
package com.obdarel.sosonote.view.tool.sub

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.core.ui.widget.keypad.KeypadLayout
import f.a.a.a.v0.m.o1.c
import h.g.a.t

/**
 * Layout which contains list of color swatches in a keypad.
 */
class HighlightKeypadLayout(context: Context, attrs: AttributeSet?) : KeypadLayout(context, attrs, 0),
    View.OnTouchListener {

  // <editor-fold desc="Property">
  /* Keypad color list */
  var colorStrings: List<String>? = null
    set(value) {
      // Clearing the container drops the previous swatches and their selection, so reassigning the
      // list always starts with nothing selected.
      field = value
      binding.container.removeAllViews()

      // Adding empty option
      ImageView(context).apply {
        // The empty option is added even when value is null or empty, so the container always
        // holds at least this one view.
        layoutParams = LinearLayout.LayoutParams(c.U(36), c.U(36)).apply {
          leftMargin = c.U(14)
        }
        c.S0(this, ImgKeypadEmpty.url, null, null, false, false, 60)
        // This view is not a ColorSwatch, so touching it makes onTouch report null.
        setOnTouchListener(this@HighlightKeypadLayout)
        binding.container.addView(this)
      }

      // Adding custom keypad options
      value?.forEachIndexed { i, colorString ->
        ColorSwatch(context, colorString, i == 0).run {
          // Only index 0 is flagged as the first item, which gives that swatch an extra left
          // margin.
          setOnTouchListener(this@HighlightKeypadLayout)
          binding.container.addView(this)
        }
      }
    }

  /**
   * Called with the touched swatch's color string, or null for the empty option; if unset, touches
   * only change the indicators.
   */
  var selectedColor: ((String?) -> Unit)? = null

  // </editor-fold>

  class ColorSwatch(context: Context, val colorString: String, isFirstItem: Boolean)
    : FrameLayout(context) {

    /**
     * Shown only on the most recently touched swatch and hidden again by hideAllHighlights.
     */
    var selectionIndicator: ImageView

    init {
      val size = c.U(26)
      layoutParams = FrameLayout.LayoutParams(size, size).apply {
        rightMargin = c.U(12)
        if (isFirstItem) {
          leftMargin = c.U(10)
        }
      }

      // Swatch background color circle
      val color = Color.parseColor(colorString)
      // The parseColor call above throws IllegalArgumentException for an unrecognized string,
      // which stops the colorStrings setter partway through its loop.
      background = GradientDrawable().apply {
        this.shape = GradientDrawable.OVAL
        setColor(color)
      }

      // Translucent rim over the swatch
      View(context).apply {
        val rim = c.U(3)
        // ARGB black with alpha 0x1A (26 of 255, about 10%).
        val rimColor = Color.parseColor("#1A000000")
        background = GradientDrawable().apply {
          this.shape = GradientDrawable.OVAL
          // Stroke width is half the rim value, truncated; for example, a rim of 7 gives 3.5,
          // which becomes 3.
          setStroke((rim / 2f).toInt(), rimColor)
        }
        addView(this)
      }

      // Color picker indicator
      selectionIndicator = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(c.U(13), c.U(13)).apply {
          gravity = Gravity.CENTER
        }
        c.S0(this, ImgToolHiglightColorPicker.url, null, null, false, false, 60)
        visibility = View.GONE
      }
      // Added last so it draws on top of the background and the rim.
      addView(selectionIndicator)
    }

  }

  fun hideAllHighlights() {
    // The type filter skips the empty-option image, which has no indicator.
    getViewsInContainer().filter { it is ColorSwatch }.forEach {
      (it as ColorSwatch).selectionIndicator.visibility = View.GONE
    }
  }

  override fun onTouch(view: View, event: MotionEvent): Boolean {
    t.k2(view, event) {
      // Hiding everything first means only the touched swatch's indicator is left visible.
      this@HighlightKeypadLayout.hideAllHighlights()

      (view as? ColorSwatch)?.let {
        it.selectionIndicator.visibility = View.VISIBLE
        this@HighlightKeypadLayout.selectedColor?.invoke(it.colorString)
      } ?: run {
        // A touch on the empty option clears the selection and reports null.
        this@HighlightKeypadLayout.selectedColor?.invoke(null)
      }
    }
    // Returns true for every event, so the touch is consumed here no matter what the block did.
    return true
  }

}
