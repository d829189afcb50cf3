package callback;

import android.view.View;

/**
 * A binding's click listener for one view: reports the click to the binding with the view's
 * callback id.
 */
public final class ClickHandler implements View.OnClickListener {

    public interface ClickListener {
        void onClick(int callbackId);
    }

    private final ClickListener listener;

    private final int callbackId;

    public ClickHandler(ClickListener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(callbackId);
    }
}
