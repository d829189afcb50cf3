package di

import app.usecase.GetSelectedDayEmojisUseCase
import org.koin.dsl.module

/**
 * The use cases that read the database directly.
 */
object DatabaseModules {

    @JvmField
    val module = module {
        single { GetSelectedDayEmojisUseCase(get()) }
    }
}
