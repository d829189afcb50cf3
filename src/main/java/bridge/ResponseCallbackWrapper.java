/*
 * Adapts a bridge answer to a Kotlin one-argument function by casting the page's response data to
 * String.
 */
package bridge;

import com.obdarel.sosonote.presentation.widgets.WVJBWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the page's string answer to a Kotlin function.
 */
public final class ResponseCallbackWrapper implements WVJBWebView.ResponseCallback {

    private final Function1<? super String, Unit> callback;

    public ResponseCallbackWrapper(Function1<? super String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object data) {
        // A null answer reaches the function as null; any non-string answer throws
        // ClassCastException here.
        callback.invoke((String) data);
    }
}
