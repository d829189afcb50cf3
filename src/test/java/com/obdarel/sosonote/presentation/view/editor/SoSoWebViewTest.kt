/*
 * Tests SoSoWebView's JavaScript bridge by acting as the page. page is the interface object the
 * view registered under WVJBWebView.INTERFACE_NAME, so calling its methods stands in for script on
 * the page. sentToPage decodes the last script the view evaluated. One test checks that calls are
 * held until page.ready() and that answers matched by callbackId reach their callbacks. The other
 * test sends a handler message from the page to a registered handler.
 */
package com.obdarel.sosonote.presentation.view.editor

import testing.idle
import bridge.ActiveToolHandler
import bridge.ResponseCallbackWrapper
import com.google.gson.Gson
import com.obdarel.sosonote.presentation.model.ActiveTool
import com.obdarel.sosonote.presentation.model.TextAlign
import com.obdarel.sosonote.presentation.widgets.WVJBWebView
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Robolectric runs no JavaScript, so these tests play the page's side of the bridge. */
@RunWith(RobolectricTestRunner::class)
class SoSoWebViewTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own view and
     * bridge state.
     */
    private val webView = SoSoWebView(RuntimeEnvironment.getApplication(), null)
    private val page = shadowOf(webView).getJavascriptInterface(WVJBWebView.INTERFACE_NAME) as WVJBWebView.PageInterface

    /** The message the bridge last handed to the page's WVJBBridge.receive. */
    private fun sentToPage(): JSONObject {
        val call = shadowOf(webView).lastEvaluatedJavascript
        // The call has the form WVJBBridge.receive("…") with the message as a JSON string literal.
        // Stripping the wrapper and reading that literal with JSONTokener gives the unescaped
        // text, which is then parsed as the message object.
        val quoted = call.removePrefix("WVJBBridge.receive(").removeSuffix(")")
        return JSONObject(JSONTokener(quoted).nextValue() as String)
    }

    @Test
    fun callsWaitForThePageAndItsAnswersReachTheCallbacks() {
        webView.loadUrl("file:///android_asset/www/index.html")
        var ready = false
        webView.setMarginTop(280) { ready = true }
        // Before the page reports ready, the call is held and no script has been evaluated yet.
        assertNull(shadowOf(webView).lastEvaluatedJavascript)

        page.ready()
        idle()
        val margin = sentToPage()
        assertEquals("setMarginTop", margin.getString("handlerName"))
        // The data field is itself a JSON string, so it is parsed a second time to read marginTop.
        assertEquals(280, JSONObject(margin.getString("data")).getInt("marginTop"))
        // The answer carries the call's callbackId as its responseId. A null responseData still
        // counts as an answer and runs the callback.
        page.send(JSONObject().put("responseId", margin.getString("callbackId")).put("responseData", JSONObject.NULL).toString())
        idle()
        assertTrue(ready)

        var saved: String? = null
        // Null data sends getHTML with no arguments. The page is already ready here, so the call
        // goes out at once.
        webView.callHandler(ResponseCallbackWrapper { saved = it }, null, "getHTML")
        val getHtml = sentToPage()
        assertEquals("getHTML", getHtml.getString("handlerName"))
        page.send(JSONObject().put("responseId", getHtml.getString("callbackId")).put("responseData", "<p>hi</p>").toString())
        idle()
        assertEquals("<p>hi</p>", saved)
    }

    @Test
    fun onActiveFromThePageReachesTheHandler() {
        var data: String? = null
        webView.registerHandler("onActive", ActiveToolHandler { data = it })
        val state = """{"task_list":true,"highlight":false,"text_align":"center"}"""
        // A message with a handlerName and no callbackId goes to the handler registered under that
        // name, which gets the raw data string.
        page.send(JSONObject().put("handlerName", "onActive").put("data", state).toString())
        idle()
        assertEquals(state, data)
        val tool = Gson().fromJson(data, ActiveTool::class.java)
        // The same string parses with Gson into an ActiveTool with task list on, highlight off and
        // centre alignment.
        assertEquals(ActiveTool(taskList = true, highlight = false, textAlign = TextAlign.CENTER), tool)
    }
}
