package keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import app.editor.main.ScrollYListener

/**
 * Watches the root view's visible height: a keyboard takes more than a quarter of the screen, so
 * a larger gap than that means the keyboard is shown. The listener hears of each change only.
 */
class KeyboardLayoutListener(private val rootView: View, private val listener: ScrollYListener) :
    ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardShown: Boolean? = null

    override fun onGlobalLayout() {
        val visible = Rect().also { rootView.getWindowVisibleDisplayFrame(it) }
        val screenHeight = rootView.rootView.height
        val shown = screenHeight - visible.bottom > screenHeight / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            listener.setEditingEnabled(shown)
        }
    }
}

/** Hides the soft keyboard of the activity's focused view. */
fun hideKeyboard(context: Context) {
    val view = (context as? Activity)?.currentFocus ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
