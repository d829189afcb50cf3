package app.viewmodel;

import kotlinx.coroutines.CoroutineExceptionHandler;

import s8.AbstractCoroutineContextElement;
import s8.CoroutineContext;

/**
 * Handles uncaught coroutine failures for ThemeViewModel: it logs them, posts them to error, and
 * clears loading.
 */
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
        ce.a_2.c.c(exception);
        this.viewModel.error.j(exception);
        // Loading is reset so that a failed load does not leave loading set to true.
        this.viewModel.loading.j(false);
    }
}
