/*
 * Declares one Koin module in which each use case is a single, built once on first request, with
 * its constructor arguments resolved by get() from the container's other definitions.
 */
package di

import app.usecase.GetCustomFontListUseCase
import app.usecase.GetQuanoDexGroupsUseCase
import app.usecase.RateAppUseCase
import app.usecase.SaveCustomFontUseCase
import app.usecase.SettingsUseCaseFactory
import org.koin.dsl.module

/**
 * The use cases the view models are built with.
 */
object CoreModules {

    @JvmField
    val servicesModuleHolder = module {
        single { RateAppUseCase(get()) }
        single { GetQuanoDexGroupsUseCase(get()) }
        single { GetCustomFontListUseCase(get(), get()) }
        single { SettingsUseCaseFactory(get(), get()) }
        single { SaveCustomFontUseCase(get(), get()) }
    }
}
