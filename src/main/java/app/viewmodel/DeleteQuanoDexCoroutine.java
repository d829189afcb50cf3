/*
 * Coroutine body behind a delete action. When run, it starts an asynchronous Realm transaction
 * running DeleteSelectedQuanoDexTransaction for one date and records the returned task in the view
 * model's jobs list. It also arranges for the day's emojis to be reloaded once the transaction
 * succeeds. It never suspends, so it finishes as soon as the transaction is queued.
 */
package app.viewmodel;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.data.local.DeleteSelectedQuanoDexTransaction;
import app.realm.RealmTransactions;
import app.realm.TransactionCallbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.obdarel.sosonote.presentation.viewmodel.MainViewModel$deleteSelectedQuanoDex$1",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteQuanoDexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;
    public final Date date;

    public DeleteQuanoDexCoroutine(MainViewModel viewModel, Date date, Continuation<? super DeleteQuanoDexCoroutine> cont) {
        super(2, (Continuation) cont);
        this.viewModel = viewModel;
        this.date = date;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a new instance with the same view model and date, bound to the given completion;
        // invoke runs that copy, not this one.
        return (Continuation) (new DeleteQuanoDexCoroutine(this.viewModel, this.date, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteQuanoDexCoroutine) (Object) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainViewModel viewModel = this.viewModel;
        DeleteQuanoDexListener listener = new DeleteQuanoDexListener(viewModel);
        // Adding the task to jobs keeps a handle to the running transaction on the view model. The
        // listener is applied to the transaction's callbacks object.
        viewModel.jobs.add(RealmTransactions.executeAsync(new DeleteSelectedQuanoDexTransaction(this.date), listener));
        return Unit.INSTANCE;
    }

    public static final class DeleteQuanoDexListener extends Lambda implements Function1 {

        public final MainViewModel viewModel;

        public DeleteQuanoDexListener(MainViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override
        public final Object invoke(Object value) {
            // Receives the callbacks object of the transaction and sets only its success hook to a
            // RefreshCallback; other hooks are left as they were.
            TransactionCallbacks token = (TransactionCallbacks) value;
            Intrinsics.checkNotNullParameter(token, "$this$deleteSelectedQuanoDexAsync");
            token.onSuccess = new RefreshCallback(viewModel);
            return Unit.INSTANCE;
        }
    }

}
