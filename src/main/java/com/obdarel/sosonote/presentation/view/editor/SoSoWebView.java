/*
 * Provides a web-based editor view that pushes content, settings and commands to the page through
 * callHandler. Each call passes an optional response object, a payload and a handler name.
 * Structured payloads are serialized to JSON strings first. setMarginTop and the highlight-color
 * request attach response wrappers so that the page's reply reaches a callback. Vertical scroll
 * changes are reported through scrollYListener with the new top offset. scrollByOffset moves the
 * content and clamps the target at the top or bottom edge.
 */
package com.obdarel.sosonote.presentation.view.editor;

import kotlin.collections.MapsKt;

import android.content.Context;
import android.util.AttributeSet;

import bridge.HighlightColorResponse;
import bridge.HighlightColorSource;
import bridge.MarginTopResponse;

import com.obdarel.sosonote.presentation.widgets.WVJBWebView;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SoSoWebView extends WVJBWebView implements HighlightColorSource {

    public interface OnScrollChangeListener {
        void onScrollChange();
    }

    public interface StringValueListener {
        void onValue(String value);
    }

    /**
     * Gets the page's onActive data: the selection's tool state as a JSON string.
     */
    public interface ToggleListener {
        void applyActiveTool(String data);
    }

    /**
     * Events
     */
    public final OnScrollChangeListener getOnScrollChangeListener() {
        return null;
    }

    public final void setOnScrollChangeListener(OnScrollChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "onScrollChangeListener");
    }

    /**
     * Nullable callback that onScrollChanged invokes with the new vertical scroll offset in
     * pixels; leaving it null turns reporting off.
     */
    public Function1<? super Integer, Unit> scrollYListener;

    public final void setScrollYChanged(Function1<? super Integer, Unit> listener) {
        this.scrollYListener = listener;
    }

    public final Function1<Integer, Unit> getScrollYChanged() {
        return (Function1<Integer, Unit>) scrollYListener;
    }


    /**
     * Functions
     */
    private final int getFullHeight() {
        // Total scrollable content height in pixels; scrollByOffset subtracts the view height from
        // it to get the largest valid scrollY.
        return computeVerticalScrollRange();
    }

    public void setHTML(String html) {
        Intrinsics.checkNotNullParameter(html, "htmlString");

        // A null first argument means no response object is attached, so any reply from the page
        // is not handled.
        callHandler(null, html, "setHTML");
    }

    public void setHasPhoto(boolean has) {
        callHandler(null, has, "setHasPhoto");
    }

    public void setPlaceholder(String placeholder) {
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");

        callHandler(null, placeholder, "setPlaceholder");
    }

    public void setCommand(String data) {
        Intrinsics.checkNotNullParameter(data, "data");

        callHandler(null, data, "setCommand");
    }

    public final void setMarginTop(int marginTop, Function0<Unit> listener) {
        // Wraps the value as a one-key JSON object, for example 24 becomes {"marginTop":24}; the
        // listener is handed to MarginTopResponse with the call.
        String json = new JSONObject(MapsKt.mapOf(new Pair<>("marginTop", marginTop))).toString();

        callHandler(new MarginTopResponse(listener), json, "setMarginTop");
    }

    public final void setFontFace(String url, String fontFamily) {
        Intrinsics.checkNotNullParameter(fontFamily, "fontFamily");

        // Unlike fontFamily, url is not checked for null before it goes into the JSON object.
        Pair<String, String>[] pairs = new Pair[]{
                new Pair<>("url", url),
                new Pair<>("fontFamily", fontFamily)
        };

        String json = new JSONObject(MapsKt.mapOf(pairs)).toString();

        callHandler(null, json, "setFontFace");
    }

    @Override
    public final void requestHighlightColor(List data, HighlightColorCallback callback) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Serializes the list as a JSON array, for example a list of two strings becomes
        // ["a","b"]; HighlightColorResponse wraps callback so the page's answer is delivered to
        // it.
        String json = new JSONArray(data).toString();
        callHandler(new HighlightColorResponse(callback), json, "getHighlightColor");
    }

    // android override
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Read into a local once so the null check and the call use the same listener even if the
        // field is reassigned in between.
        Function1<? super Integer, Unit> listener = scrollYListener;
        if (listener != null) {
            listener.invoke(t);
        }
    }

    /**
     * Scroll
     */

    public final void scrollByOffset(int offset) {
        // A positive offset scrolls toward the top and a zero or negative one toward the bottom.
        // For example, scrollY 100 with offset 150 gives -50, clamped to 0. With scrollY 900,
        // offset -200, range 1500 and height 600, the target is 1100, clamped to maxY 900.
        int toY = getScrollY() - offset;
        if (offset > 0) {
            if (toY < 0) {
                toY = 0;
            }
        } else {
            int fullHeight = getFullHeight();
            int maxY = fullHeight - getHeight();
            if (toY >= maxY) {
                toY = maxY;
            }
        }
        scrollTo(0, toY);
    }

    public SoSoWebView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
