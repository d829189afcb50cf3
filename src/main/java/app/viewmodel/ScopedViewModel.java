package app.viewmodel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import a9.Function1;
import a9.Function2;
import b9.Intrinsics;
import b9.Lambda;
import n8.Unit;
import s8.AbstractCoroutineContextElement;
import s8.CoroutineContext;
import s8.EmptyCoroutineContext;

/**
 * A view model that tracks background tasks so they can be cancelled together, and reports
 * coroutine failures through error.
 */
public class ScopedViewModel
        extends androidx.lifecycle.ViewModel {

    /**
     * Every element must be an io.realm.l0_2, because a() casts each one before cancelling it.
     */
    public ArrayList jobs;

    public final androidx.lifecycle.MutableLiveData<Boolean> loading;

    public final androidx.lifecycle.MutableLiveData<Throwable> error;

    public final LoggingExceptionHandler exceptionHandler;

    public ScopedViewModel() {
        super();

        this.jobs = new ArrayList();
        this.loading = new androidx.lifecycle.MutableLiveData<>();
        this.error = new androidx.lifecycle.MutableLiveData<>();

        final class ErrorForwarder extends Lambda implements Function1 {
            public ErrorForwarder() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Throwable throwable = (Throwable) value;
                Intrinsics.f(throwable, "it");

                error.j(throwable);
                return Unit.a;
            }
        }
        // The instance is created and dropped; the exception handler below forwards errors itself.
        new ErrorForwarder();

        // Coroutines launched with this handler post any uncaught exception to error.
        this.exceptionHandler = new LoggingExceptionHandler(CoroutineExceptionHandler.Key, this);
    }

    public final void setLoading(boolean loading) {
        this.loading.j(loading);
    }

    // Bit 1 of defaults swaps the handler for an empty context, bit 2 selects the default start.
    public static void launchSafely(ScopedViewModel viewModel, CoroutineScope scope, LoggingExceptionHandler handler, Function2 block, int defaults) {
        CoroutineContext context = handler;
        // With bit 1 set, LoggingExceptionHandler is left out of the context, so failures are not
        // posted to error.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        CoroutineStart start;
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        } else {
            start = null;
        }

        // This throws NullPointerException when viewModel is null, before anything is launched.
        viewModel.getClass();
        Intrinsics.f(context, "context");
        Intrinsics.f(start, "start");
        BuildersKt.launch(scope, context, start, new ScopedLaunchCoroutine(viewModel, block, null));
    }

    @Override
    public final void a() {
        // Cancels every tracked task. The list itself is not cleared.
        Iterator iterator = this.jobs.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            io.realm.l0_2 task = (io.realm.l0_2) element;
            task.cancel();
        }
    }

    public static final class LoggingExceptionHandler extends AbstractCoroutineContextElement
            implements CoroutineExceptionHandler {

        public final ScopedViewModel viewModel;

        public LoggingExceptionHandler(CoroutineExceptionHandler.Key key, ScopedViewModel viewModel) {
            super((CoroutineContext.Key) key);
            this.viewModel = viewModel;
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            // The exception goes to ce.a_2.c.c first and is then posted to error.
            ce.a_2.c.c(exception);

            this.viewModel.error.j(exception);
        }
    }
}
