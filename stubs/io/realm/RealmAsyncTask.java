// Stand-in for Realm's RealmAsyncTask: the handle of a transaction run on the background thread.
package io.realm;

import java.util.concurrent.Future;

public final class RealmAsyncTask {
    volatile Future<?> future;
    volatile boolean cancelled;

    RealmAsyncTask() {
    }

    public void cancel() {
        cancelled = true;
        future.cancel(false);
    }
}
