package ui

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import bindingadapters.ViewBindingAdapters
import com.obdarel.sosonote.data.source.model.Font

/** The theme font's typeface, or null when its file can't be read. */
fun Font.Item.toTypeface(context: Context): Typeface? = ViewBindingAdapters.typefaceOf(context, this)

/** Focuses the view and, after the delay in ms, shows the soft keyboard for it (or hides it). */
fun View.showKeyboard(show: Boolean, delay: Long) {
    postDelayed({
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            requestFocus()
            manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        } else {
            manager.hideSoftInputFromWindow(windowToken, 0)
        }
    }, delay)
}
