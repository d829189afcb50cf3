package quanodex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The clear item's click: runs the given action.
 */
public final class ToolClickListener implements Function0<Unit> {
    public final Function0<Unit> action;

    public ToolClickListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        return action.invoke();
    }
}
