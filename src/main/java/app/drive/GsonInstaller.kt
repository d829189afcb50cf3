package app.drive

import io.ktor.features.ContentNegotiation
import io.ktor.gson.gson

class GsonInstaller : (ContentNegotiation.Configuration) -> Unit {

    override operator fun invoke(configuration: ContentNegotiation.Configuration) {
        configuration.gson(block = GsonConfigurator)
    }

    companion object {
        val instance = GsonInstaller()
    }
}
