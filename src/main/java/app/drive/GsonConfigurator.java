package app.drive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An empty Gson configuration for the Ktor server application.
 */
public final class GsonConfigurator extends Lambda implements Function1 {
    public static final GsonConfigurator INSTANCE = new GsonConfigurator();

    public GsonConfigurator() {
        super(1);
    }

    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
