/*
 * Builds one keypad key by stacking a centred digit label over a fingerprint image that starts
 * hidden. The digit, font and colour setters store their value and then push it into the label. A
 * null value is stored, but the label keeps whatever it showed before. Every touch on the key is
 * reported to keyClick without consuming the event.
 */
package com.obdarel.sosonote.view.password

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obdarel.sosonote.shared.data.model.Font
import com.obdarel.sosonote.vo.Resource
import d.a.a.a.v0.m.o1.c
import f.h.a.t
import java.util.Random

@SuppressLint("ClickableViewAccessibility")
class KeyView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

  val digitText: TextView
  val fingerprintImage: ImageView

  var keyClick: KeyClickListener? = null

  /**
   * A new Random is made on each read. It gives a whole number from -29 to 29 as a float, because
   * nextInt(30) yields 0 to 29 and the sign is picked separately.
   */
  private val randomRotation: Float
    get() {
      val number = Random()
      val multiplier = if (number.nextBoolean()) -1 else 1
      return number.nextInt(30).toFloat() * multiplier.toFloat()
    }

  var digit: Int? = null
    set(value) {
      field = value
      // Setting null clears the field but leaves the last digit on screen.
      if (value == null) return
      digitText.text = value.toString()
    }

  var font: Font.Item? = null
    set(value) {
      field = value
      if (value == null) return
      t.Q2(digitText, value)
    }

  var fontColor: String? = null
    set(value) {
      field = value
      if (value == null) return
      t.P2(digitText, c.r1(value))
    }

  init {
    digitText = TextView(context)
    digitText.layoutParams =
      LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        .apply {
          gravity = Gravity.CENTER
        }

    fingerprintImage = ImageView(context)
    fingerprintImage.layoutParams =
      LayoutParams(
        c.Y(50),
        c.Y(50)
      ).apply {
          gravity = Gravity.CENTER
        }
    // The key starts in digit mode and the image is hidden until something shows it.
    fingerprintImage.visibility = View.GONE
    // The remaining image options keep their default values.
    c.Y0(
      fingerprintImage,
      Resource.IMAGE.ImgPasswordFingerprint.url,
      null,
      null,
      false,
      false,
      60
    )

    // The label is added first, so the image is drawn above it when both are visible.
    addView(digitText)
    addView(fingerprintImage)

    setOnTouchListener { view, event ->
      keyClick?.onDigitTouch(view)
      // Returning false leaves the event unconsumed, so the view's normal touch and click handling
      // still runs after the listener.
      return@setOnTouchListener false
    }
  }

  interface KeyClickListener {
    fun onDigitClick(view: View, digit: Int)

    fun onDigitTouch(view: View)
  }
}
