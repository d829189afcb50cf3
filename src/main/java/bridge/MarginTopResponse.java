package bridge;

import com.obdarel.sosonote.presentation.widgets.WVJBWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the listener, if any, once the page answers setMarginTop; the answer's data is not used.
 */
public final class MarginTopResponse implements WVJBWebView.ResponseCallback {

    private final Function0<Unit> listener;

    public MarginTopResponse(Function0<Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        if (listener != null) {
            listener.invoke();
        }
    }
}
