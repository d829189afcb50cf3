package com.obdarel.sosonote.presentation.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView with a message bridge to its page. The app calls handlers the page registers, and the
 * page calls handlers the app registers.
 * App to page: evaluateJavascript of WVJBBridge.receive(message). Page to app: the
 * "WVJBInterface" JavaScript interface, send(message) and ready().
 * A message is {"handlerName", "data", "callbackId"}, or the answer {"responseId", "responseData"}.
 * Messages sent while a page loads wait until that page calls ready().
 */
public class WVJBWebView extends WebView {

    public static final String INTERFACE_NAME = "WVJBInterface";

    /** Receives the page's answer to a callHandler message. */
    public interface ResponseCallback {
        void onResult(Object data);
    }

    /** Receives a message the page sends to a handler registered under its name. */
    public interface WVJBHandler {
        void handler(Object data);
    }

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> startupMessages = new ArrayList<>();
    private long lastCallbackId;

    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageInterface(), INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Sends data to the page handler handlerName. A non-null callback gets the page's answer.
     */
    public void callHandler(ResponseCallback callback, Object data, String handlerName) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data == null ? JSONObject.NULL : data);
            if (callback != null) {
                String callbackId = "cb_" + (++lastCallbackId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        send(message.toString());
    }

    @Override
    public void loadUrl(String url) {
        startupMessages = new ArrayList<>();
        super.loadUrl(url);
    }

    private void send(String message) {
        if (startupMessages != null) {
            startupMessages.add(message);
            return;
        }
        evaluateJavascript("WVJBBridge.receive(" + JSONObject.quote(message) + ")", null);
    }

    private void onPageReady() {
        List<String> messages = startupMessages;
        startupMessages = null;
        if (messages != null) {
            for (String message : messages) {
                send(message);
            }
        }
    }

    private void receive(String json) {
        try {
            JSONObject message = new JSONObject(json);
            if (message.has("responseId")) {
                ResponseCallback callback = responseCallbacks.remove(message.getString("responseId"));
                if (callback != null) {
                    callback.onResult(valueOf(message, "responseData"));
                }
            } else {
                WVJBHandler handler = handlers.get(message.getString("handlerName"));
                if (handler != null) {
                    handler.handler(valueOf(message, "data"));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad bridge message: " + json, e);
        }
    }

    private static Object valueOf(JSONObject message, String name) {
        Object value = message.opt(name);
        return value == JSONObject.NULL ? null : value;
    }

    /** The page's side of the bridge. Its calls come on a background thread and move to the main one. */
    public final class PageInterface {

        @JavascriptInterface
        public void send(String message) {
            mainHandler.post(() -> receive(message));
        }

        @JavascriptInterface
        public void ready() {
            mainHandler.post(() -> onPageReady());
        }
    }
}
