/*
 * Coroutine exception handler for MainViewModel that only posts an uncaught exception to the view
 * model's error LiveData. Unlike ErrorAndLoadingHandler, it writes nothing to the log and leaves
 * loading untouched.
 */
package app.viewmodel;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorForwardingHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    public final MainViewModel viewModel;

    public ErrorForwardingHandler(CoroutineExceptionHandler.Key key,
                                  MainViewModel viewModel) {
        super((CoroutineExceptionHandler.Key) key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        this.viewModel.error.setValue(exception);
    }
}
