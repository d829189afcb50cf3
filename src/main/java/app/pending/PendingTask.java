/*
 * Pairs a TaskRequest with the TaskCompletionSource of its Task, holding both as final fields with
 * no further logic.
 */
package app.pending;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.request.TaskRequest;

public final class PendingTask {

    public final TaskCompletionSource completionSource;

    public final TaskRequest request;

    public PendingTask(TaskCompletionSource completionSource, TaskRequest request) {
        super();
        this.completionSource = completionSource;
        this.request = request;
    }
}
