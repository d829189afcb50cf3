package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case whose work runs on the dispatcher it is given.
 */
abstract class DispatcherUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(parameters: P? = null): R = withContext(coroutineDispatcher) {
        execute(parameters)
    }

    abstract suspend fun execute(parameters: P?): R
}
