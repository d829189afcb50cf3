package app.di

import app.data.api.RetrofitFactory
import network.ApiClient
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * The HTTP client and the content server's service built on it.
 */
object NetworkModules {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val networkModule = module {
        single(definition = OkHttpClientDefinition.instance as Definition<OkHttpClient>)
        single { ApiClient(get(), get()) }
        single { get<ApiClient>().create(RetrofitFactory::class.java) }
    }
}
