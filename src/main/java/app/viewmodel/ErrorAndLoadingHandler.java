/*
 * Coroutine exception handler for ThemeViewModel. An uncaught failure is logged through Timber and
 * posted to the view model's error LiveData, and loading is set false so the loading state is
 * cleared even though the work never finished.
 */
package app.viewmodel;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import timber.log.Timber;

public final class ErrorAndLoadingHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    public final ThemeViewModel viewModel;

    public ErrorAndLoadingHandler(CoroutineExceptionHandler.Key key,
                                  ThemeViewModel viewModel) {
        super((CoroutineExceptionHandler.Key) key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Timber.e(exception);
        this.viewModel.error.setValue(exception);
        this.viewModel.loading.setValue(false);
    }
}
