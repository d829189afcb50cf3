/*
 * Base view model that gathers shared plumbing: loading and error LiveData, a list of Realm async
 * tasks that onCleared cancels, and an exception handler that logs a coroutine failure and posts
 * it to error. Coroutines are started through launchSafely, which passes its arguments on to the
 * launch builder. Any task added to jobs is cancelled when the view model is cleared, so a
 * transaction still running does not outlive it.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import timber.log.Timber;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public class ScopedViewModel
        extends androidx.lifecycle.ViewModel {

    /**
     * Every element must be an io.realm.RealmAsyncTask, because onCleared() casts each one before cancelling it.
     */
    public ArrayList jobs;

    /**
     * Null until setLoading or another writer sets it.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> loading;

    public final androidx.lifecycle.MutableLiveData<Throwable> error;

    /**
     * Built once per view model and bound to it, so passing it as a launch context routes failures
     * to this instance's error.
     */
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
                Intrinsics.checkNotNullParameter(throwable, "it");

                error.setValue(throwable);
                return Unit.INSTANCE;
            }
        }
        // The instance is created and dropped; the exception handler below forwards errors itself.
        new ErrorForwarder();

        this.exceptionHandler = new LoggingExceptionHandler(CoroutineExceptionHandler.Key, this);
    }

    public final void setLoading(boolean loading) {
        // LiveData.setValue must be called on the main thread.
        this.loading.setValue(loading);
    }

    // Callers that want failures posted to error pass exceptionHandler as the context.
    public static Job launchSafely(ScopedViewModel viewModel, CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(start, "start");
        // Returns the Job from the coroutines launch builder. The block runs in the given scope,
        // so it is cancelled with that scope.
        return BuildersKt.launch(scope, context, start, block);
    }

    @Override
    protected final void onCleared() {
        // Tasks are cancelled but not removed from the list; the lifecycle does not use a
        // ViewModel again after onCleared.
        Iterator iterator = this.jobs.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            io.realm.RealmAsyncTask task = (io.realm.RealmAsyncTask) element;
            task.cancel();
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key so it can sit in a coroutine context and
     * receive exceptions a launched coroutine does not catch.
     */
    public static final class LoggingExceptionHandler extends AbstractCoroutineContextElement
            implements CoroutineExceptionHandler {

        public final ScopedViewModel viewModel;

        public LoggingExceptionHandler(CoroutineExceptionHandler.Key key, ScopedViewModel viewModel) {
            super((CoroutineContext.Key) key);
            this.viewModel = viewModel;
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            // The exception is logged first and is then posted to error.
            Timber.e(exception);

            this.viewModel.error.setValue(exception);
        }
    }
}
