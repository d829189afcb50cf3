package bridge;

import com.obdarel.sosonote.presentation.view.editor.SoSoWebView;
import com.obdarel.sosonote.presentation.widgets.WVJBWebView;

/**
 * The app's "onActive" handler: the page's JSON string of the selection's tool state goes to the
 * listener.
 */
public final class ActiveToolHandler implements WVJBWebView.WVJBHandler {

    private final SoSoWebView.ToggleListener listener;

    public ActiveToolHandler(SoSoWebView.ToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void handler(Object data) {
        listener.applyActiveTool((String) data);
    }
}
