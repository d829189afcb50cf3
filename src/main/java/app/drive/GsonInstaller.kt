/*
 * Registers Gson with Ktor content negotiation, handing GsonConfigurator.INSTANCE to Ktor as the
 * GsonBuilder setup block.
 */
package app.drive

import com.google.gson.GsonBuilder
import io.ktor.features.ContentNegotiation
import io.ktor.gson.gson

class GsonInstaller : (ContentNegotiation.Configuration) -> Unit {

    override operator fun invoke(configuration: ContentNegotiation.Configuration) {
        @Suppress("UNCHECKED_CAST")
        configuration.gson(block = GsonConfigurator.INSTANCE as GsonBuilder.() -> Unit)
    }

    companion object {
        /**
         * One shared instance; the class keeps no state of its own.
         */
        val instance = GsonInstaller()
    }
}
