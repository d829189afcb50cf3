/*
 * Underlines all text set on this view by wrapping it in a SpannableString with one UnderlineSpan
 * before handing it on.
 */
package com.obdarel.sosonote.presentation.widgets

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class UnderlineTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        val spannableText = SpannableString(text)
        val underlineSpan = UnderlineSpan()
        // The span runs from index 0 to the full length, so the whole text is underlined.
        spannableText.setSpan(underlineSpan, 0, spannableText.length, 0)
        super.setText(spannableText, type)
    }
}
