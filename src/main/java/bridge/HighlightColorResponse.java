/*
 * Adapts a bridge answer to the colour callback by casting the page's response data to String.
 */
package bridge;

import com.obdarel.sosonote.presentation.widgets.WVJBWebView;

/**
 * Hands the page's answer to getHighlightColor to the colour callback.
 */
public final class HighlightColorResponse implements WVJBWebView.ResponseCallback {

    private final HighlightColorSource.HighlightColorCallback callback;

    public HighlightColorResponse(HighlightColorSource.HighlightColorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object data) {
        // A null answer arrives as null; any non-string answer makes this cast throw
        // ClassCastException.
        callback.onHighlightColor((String) data);
    }
}
