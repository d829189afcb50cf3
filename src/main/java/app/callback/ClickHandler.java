package app.callback;

import android.view.View;

/**
 * A bound view's click listener: a tap reports the binding's source id to its listener.
 */
public final class ClickHandler implements View.OnClickListener {

    public interface ClickListener {
        void onClick(int sourceId);
    }

    public final ClickListener listener;
    public final int sourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(sourceId);
    }
}
