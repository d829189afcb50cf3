/*
 * Base activity that locks itself to portrait when the portrait_only boolean resource is true. It
 * also offers requestReview, which asks Play's review manager for a review flow and launches it on
 * success, or shows a common error toast when the request fails.
 */
package app.editor.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.obdarel.sosonote.pro.R;

public class PortraitActivity extends AppCompatActivity {
    public final void requestReview() {
        final ReviewManager reviewManager = ReviewManagerFactory.create(this);
        // The request runs asynchronously, and the listener below gets its outcome later on
        // completion.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        OnCompleteListener<ReviewInfo> listener = new OnCompleteListener<ReviewInfo>() {
            @Override
            public final void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    // The ReviewInfo is launched through the same manager that produced it.
                    reviewManager.launchReviewFlow(PortraitActivity.this, reviewInfo);
                } else {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(PortraitActivity.this, PortraitActivity.this.getString(R.string.message_common_error), 1).show();
                }
            }
        };
        request.addOnCompleteListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resource qualifiers can give this boolean different values per configuration, so some
        // devices may still rotate.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
