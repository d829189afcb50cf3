package app.drive;

import androidx.fragment.app.FragmentActivity;

import io.ktor.routing.Routing;
import io.ktor.routing.RoutingBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An object that configures the font and photo routes of the Ktor server application.
 *
 * @param context The activity passed to the font route.
 * @param serverHolder The holder for the server engine and its dependencies.
 */
public final class RoutingConfigurator extends Lambda implements Function1 {
    public final FragmentActivity context;
    public final ServerEngineHolder server;

    public RoutingConfigurator(FragmentActivity aActivity, ServerEngineHolder aServerEngineHolder) {
        super(1);
        this.context = aActivity;
        this.server = aServerEngineHolder;
    }

    public final Object invoke(Object obj) {
        invoke((Routing) obj);
        return Unit.INSTANCE;
    }

    public void invoke(Routing routing) {
        RoutingBuilderKt.get(routing, "/fonts/{fileName}", new FileRouteHandler(context));
        RoutingBuilderKt.get(routing, "/photos/{id}", new PhotoRouteHandler(server));
        RoutingBuilderKt.get(routing, "/photos/{id}/resize/{width}", new ResizeRouteHandler(server));
    }
}
