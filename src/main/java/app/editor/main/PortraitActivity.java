package app.editor.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.source.TaskSource;
import app.tasks.CompleteListenerEntry;
import app.tasks.PlayTask;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskExecutor;
import app.tasks.TaskExecutors;

import com.google.android.play.core.review.ReviewInfo;
import com.obdarel.sosonote.pro.R;

import kotlin.jvm.internal.Intrinsics;

public class PortraitActivity extends AppCompatActivity {
    public final void requestReview() {
        // Runs before the review manager is built.
        androidx.appcompat.widget.m_2.b(getPackageManager(), new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        // Falls back to the activity itself when no application context is available.
        Context parent = getApplicationContext();
        if (parent == null) {
            parent = this;
        }
        final com.google.android.play.core.review.c_2 reviewManager = new com.google.android.play.core.review.c_2(new com.google.android.play.core.review.f_2(parent));
        com.google.android.play.core.review.f_2 reviewService = reviewManager.a;
        com.google.android.play.core.review.f_2.c_4.c(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        TaskSource source = new TaskSource();
        reviewService.a.a(new com.google.android.play.core.review.d_2(reviewService, source, source));
        PlayTask request = (PlayTask) source.task;
        Intrinsics.e(request, "reviewManager.requestReviewFlow()");
        // On success the review flow is launched from this activity. On failure a long toast
        // (duration 1) shows the common error message.
        TaskCompleteListener listener = new TaskCompleteListener() {
            @Override
            public final void onComplete(PlayTask task) {
                Intrinsics.f(reviewManager, "$reviewManager");
                Intrinsics.f(PortraitActivity.this, "this$0");
                Intrinsics.f(task, "task");
                if (task.isSuccessful()) {
                    Object reviewInfo = task.getResult();
                    Intrinsics.e(reviewInfo, "task.result");
                    PlayTask flow = reviewManager.a(PortraitActivity.this, (ReviewInfo) reviewInfo);
                    Intrinsics.e(flow, "reviewManager.launchReviewFlow(this, reviewInfo)");
                    androidx.activity.e_2 flowListener = new androidx.activity.e_2();
                    TaskExecutor executor = TaskExecutors.DEFAULT;
                    flow.listeners.add(new CompleteListenerEntry<>(executor, flowListener));
                    flow.notifyListeners();
                } else {
                    Toast.makeText(PortraitActivity.this, PortraitActivity.this.getString(R.string.message_common_error), 1).show();
                }
            }
        };
        // The listener is registered first so the notifyListeners call right after it can reach
        // it.
        TaskExecutor executor = TaskExecutors.DEFAULT;
        request.listeners.add(new CompleteListenerEntry<>(executor, listener));
        request.notifyListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock follows a bool resource, so resource qualifiers can allow rotation on
        // some configurations.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
