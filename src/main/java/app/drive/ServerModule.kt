/*
 * Configures a Ktor Application when called with it. It installs CORS through CorsConfigurator and
 * ContentNegotiation through GsonInstaller, then sets up routing built from the activity and the
 * engine holder.
 */
package app.drive

import androidx.fragment.app.FragmentActivity
import io.ktor.application.Application
import io.ktor.application.install
import io.ktor.features.CORS
import io.ktor.features.ContentNegotiation
import io.ktor.routing.Routing
import io.ktor.routing.routing
import io.ktor.server.engine.EngineAPI

/**
 * The module of the local server: CORS, Gson content negotiation and the font and photo routes.
 */
@OptIn(EngineAPI::class)
class ServerModule(private val activity: FragmentActivity, private val server: ServerEngineHolder) : (Application) -> Unit {

    /**
     * Both casts to Ktor's receiver function types are unchecked, which this annotation silences.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(application: Application) {
        application.install(CORS, CorsConfigurator.INSTANCE as CORS.Configuration.() -> Unit)
        application.install(ContentNegotiation, GsonInstaller.instance)
        application.routing(RoutingConfigurator(activity, server) as Routing.() -> Unit)
    }
}
