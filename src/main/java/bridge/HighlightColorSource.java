package bridge;

import java.util.List;

/**
 * Asks the editor page for the highlight colour under the selection.
 */
public interface HighlightColorSource {

    /** Gets the colour string the page answers, e.g. "#FFF981". */
    interface HighlightColorCallback {
        void onHighlightColor(String color);
    }

    /** colors is the palette the page may answer from. */
    void requestHighlightColor(List<String> colors, HighlightColorCallback callback);
}
