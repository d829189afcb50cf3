/*
 * Hosts the rich-text editor page in a WebView and talks to the page through named bridge
 * handlers. Each command is sent as a handler name plus a string payload, which is either plain
 * text or JSON built here. When a reply matters, the two adapter classes turn the bridge's untyped
 * reply into a Kotlin callback. Scroll changes are reported to two optional observers, and
 * scrollVerticallyBy moves the view by a clamped amount.
 */
package com.obdarel.sosonote.view.editor

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.notes.core.ui.editor.RichEditor
import com.obdarel.sosonote.widgets.WVJBWebView
import org.json.JSONArray
import org.json.JSONObject

class SoSoWebView(context: Context, attrs: AttributeSet?) : WVJBWebView(context, attrs, 0), RichEditor {

  /**
   * Full content height as the WebView measures it, read fresh on each access.
   */
  private val fullHeight: Int
    get() = computeVerticalScrollRange()

  var onScrollChangeListener: OnScrollChangeListener? = null
  var scrollYChanged: ((Int) -> Unit)? = null

  override fun setMarginTop(px: Int, callback: (() -> Unit)?) {
    // Sent as a JSON object, so a px of 24 becomes {"marginTop":24}.
    val params = JSONObject(mapOf("marginTop" to px)).toString()

    callHandler(
      "setMarginTop",
      params,
      VoidCallbackAdapter(
        callback
      )
    )
  }

  fun setPlaceholder(placeholder: String) {
    callHandler("setPlaceholder", placeholder, null)
  }

  fun setHTML(htmlString: String) {
    callHandler("setHTML", htmlString, null)
  }

  override fun getHighlightColor(data: List<String>, callback: (String) -> Unit) {
    callHandler(
      "getHighlightColor",
      JSONArray(data).toString(),
      StringCallbackAdapter(
        callback
      )
    )
  }

  interface StringListener {
    fun onResult(value: String)
  }

  fun setCommand(data: String) {
    callHandler("setCommand", data, null)
  }

  fun scrollVerticallyBy(dy: Int) {
    // A positive dy moves content toward the top, so only the lower bound needs clamping. For
    // example, scrollY 100 and dy 150 give -50, which clamps to 0.
    var newScrollY = scrollY.minus(dy)

    if (dy > 0) {
      if (newScrollY < 0) {
        newScrollY = 0
      }
    } else {
      // A negative dy scrolls down. For example, content 2000, height 800 and scrollY 1100 with dy
      // -200 give 1300, which clamps to 1200.
      val maxScrollY = fullHeight - height

      if (newScrollY >= maxScrollY) {
        newScrollY = maxScrollY
      }
    }

    scrollTo(0, newScrollY)
  }

  interface OnScrollChangeListener {
    fun onScrollChanged(v: WebView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    // The base class runs first, then the listener, then the lambda. The lambda receives only the
    // new vertical offset.
    super.onScrollChanged(l, t, oldl, oldt)
    onScrollChangeListener?.onScrollChanged(this, l, t, oldl, oldt)
    this.scrollYChanged?.invoke(t)
  }

  class StringCallbackAdapter(private val callback: (String) -> Unit) :
    WVJBWebView.ResponseCallback<Any?> {
    override fun onResult(data: Any?) {
      // The reply must be a non-null String, because the cast throws for anything else.
      callback(data as String)
    }
  }

  class VoidCallbackAdapter(private val callback: (() -> Unit)?) :
    WVJBWebView.ResponseCallback<Any?> {
    override fun onResult(data: Any?) {
      // The reply data is ignored, and a null callback makes the reply a no-op.
      callback?.invoke()
    }
  }
}
