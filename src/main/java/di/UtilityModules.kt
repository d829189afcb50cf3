package di

import app.di.GsonProvider
import com.google.gson.Gson
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * The Gson shared by the use cases and the content server's client.
 */
object UtilityModules {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val module = module {
        single(definition = GsonProvider.instance as Definition<Gson>)
    }
}
