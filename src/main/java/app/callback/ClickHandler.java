package app.callback;

import android.view.View;

/**
 * A view click that a binding handles by id: the binding's onClick gets the id the handler was
 * made with.
 */
public final class ClickHandler implements View.OnClickListener {

    public final ClickListener listener;
    public final int sourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }

    public interface ClickListener {
        void onClick(int sourceId);
    }
}
