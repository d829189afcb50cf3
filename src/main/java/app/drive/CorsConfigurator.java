/*
 * Holds a fixed Ktor CORS setup as a one-argument Kotlin function. The generic invoke casts its
 * argument to CORS.Configuration and passes it to the typed overload, which allows six HTTP
 * methods and accepts requests from any host.
 */
package app.drive;

import io.ktor.features.CORS;
import io.ktor.http.HttpMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An object that configures CORS for the Ktor server application:
 * the listed HTTP methods are allowed from any host.
 */
public final class CorsConfigurator extends Lambda implements Function1 {
    public static final CorsConfigurator INSTANCE = new CorsConfigurator();

    public CorsConfigurator() {
        super(1);
    }

    /**
     * Bridge for Function1 callers: any argument that is not a CORS.Configuration fails with
     * ClassCastException, and the result is always Unit.
     */
    public final Object invoke(Object obj1) {
        invoke((CORS.Configuration) obj1);
        return Unit.INSTANCE;
    }

    public void invoke(CORS.Configuration configuration) {
        HttpMethod.Companion companion = HttpMethod.Companion;
        configuration.method(companion.getOptions());
        configuration.method(companion.getGet());
        configuration.method(companion.getPost());
        configuration.method(companion.getPut());
        configuration.method(companion.getDelete());
        configuration.method(companion.getPatch());
        configuration.anyHost();
    }
}
