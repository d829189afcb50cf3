package app.extension.touch;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Touch handling for views whose touch listener consumes every event.
 */
public final class TouchUtils {

    private TouchUtils() {
    }

    /**
     * A touch that ends on the view (ACTION_UP) is a tap and hands the view to onTap; every other
     * event, a cancelled touch included, is ignored.
     */
    public static void handleTouch(View view, MotionEvent event, Function1<? super View, Unit> onTap) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onTap.invoke(view);
        }
    }
}
