/*
 * Activity result callback for a MainFragment that reloads the note through the editor view model
 * when the launched activity returns RESULT_OK. Canceled or other results leave the editor
 * unchanged.
 */
package app.editor.main;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainFragment owner;

    public RefreshResultCallback(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        MainFragment mainFragment = this.owner;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            mainFragment.getEditorViewModel().loadNote();
        }
    }
}
