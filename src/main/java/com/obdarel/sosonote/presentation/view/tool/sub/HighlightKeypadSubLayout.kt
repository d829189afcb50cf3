/*
 * A horizontally scrolling strip of highlight colour choices. Assigning colorStrings rebuilds the
 * container as a leading clear item followed by one round ColorSwatchView per colour string, and
 * every child sends its touches to this layout's onTouch. Inside the block given to
 * TouchUtils.handleTouch, onTouch hides every swatch indicator, shows the touched swatch's
 * indicator and reports its colour through selectedColor, or reports null for the clear item. The
 * selection is kept only as indicator visibility; no index or value is stored.
 */
package com.obdarel.sosonote.presentation.view.tool.sub

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import app.theme.ResourcePath

import util.Dimensions.dpToPx
import bindingadapters.ViewBindingAdapters
import editor.toolbar.HorizontalScrollKeyboard
import app.editor.main.ToolItemView
import app.extension.touch.TouchUtils

class HighlightKeypadSubLayout(context: Context, attrs: AttributeSet?) : HorizontalScrollKeyboard(context, attrs, 0), View.OnTouchListener {

    /**
     * Receives the touched swatch's colour string, or null for the clear item; while it is unset,
     * touches still update the indicators.
     */
    var selectedColor: ((String?) -> Unit)? = null

    /**
     * A 26dp circle filled with colorString, with a thin translucent ring on top and a centred
     * indicator image that stays hidden until selected. Color.parseColor throws for a string it
     * cannot parse, so a bad entry in colorStrings fails while the strip is being built.
     */
    class ColorSwatchView(context: Context, val colorString: String, firstChild: Boolean) : FrameLayout(context) {
        lateinit var indicator: ImageView

        init {
            layoutParams = FrameLayout.LayoutParams(dpToPx(26), dpToPx(26)).apply {
                rightMargin = dpToPx(12)
                if (firstChild) leftMargin = dpToPx(10)
            }
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor(colorString))
            }

            val shadow = View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // The ring width is half of 3dp, truncated: if dpToPx(3) were 9, the width
                    // would be 4.
                    setStroke((dpToPx(3) / 2f).toInt(), Color.parseColor("#1A000000"))
                }
            }
            addView(shadow)
            indicator = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(dpToPx(13), dpToPx(13)).apply {
                    gravity = Gravity.CENTER
                }
                ViewBindingAdapters.loadImage(this, ResourcePath.DrawableResource.ImgToolColorPicker.instance.path, null, null, false, false)
                visibility = View.GONE
            }
            addView(indicator)
        }
    }

    var colorStrings: List<String>? = null
        set(value) {
            field = value
            // Clearing first stops repeated assignments from piling up views; a null list leaves
            // only the clear item.
            binding.container.removeAllViews()
            val offset = dpToPx(14)
            val clearView = ToolItemView(context, offset).apply {
                setOnTouchListener(this@HighlightKeypadSubLayout)
            }
            binding.container.addView(clearView)
            value?.forEachIndexed { index, color ->
                val colorPicker = ColorSwatchView(context, color, index == 0).apply {
                    setOnTouchListener(this@HighlightKeypadSubLayout)
                }
                binding.container.addView(colorPicker)
            }
        }

    fun clearIndicators() {
        viewsInContainer.forEach { view ->
            if (view is ColorSwatchView) {
                view.indicator.visibility = View.GONE
            }
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        TouchUtils.handleTouch(view, event) {
            clearIndicators()
            if (view is ColorSwatchView) {
                view.indicator.visibility = View.VISIBLE
                selectedColor?.invoke(view.colorString)
            } else {
                // Any view other than a colour swatch reports no colour
                selectedColor?.invoke(null)
            }
        }
        return true
    }


}
