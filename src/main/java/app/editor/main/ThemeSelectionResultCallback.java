/*
 * Handles the result of the theme selection screen for a MainFragment. On RESULT_OK it clicks the
 * month title view, and the first time it also marks the basic theme selection guide as seen. It
 * then applies the returned theme name to the currently selected date in a coroutine on the view
 * model scope.
 */
package app.editor.main;

import android.app.Activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.EditorBinding;
import androidx.lifecycle.ViewModelKt;
import app.viewmodel.ApplyThemeJob;
import app.viewmodel.MainViewModel;
import app.viewmodel.ScopedViewModel;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;

public final class ThemeSelectionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainFragment owner;

    public ThemeSelectionResultCallback(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        MainFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            EditorBinding editorBinding = this$0.binding;
            // The binding is a Kotlin lateinit property, so reading it before it is set throws
            // UninitializedPropertyAccessException.
            if (editorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // performClick runs whatever click listener is set on the month title, just as a tap
            // would.
            editorBinding.monthTitleView.performClick();
            MainViewModel e2 = this$0.getEditorViewModel();
            // The flag defaults to false, so only the first RESULT_OK clears themeEvent and stores
            // true. Later results skip this block.
            if (!e2.appRepository.preferences.sharedPreferences.getBoolean("key_basic_theme_selection_guide", false)) {
                e2.themeEvent.setValue(null);
                e2.appRepository.preferences.sharedPreferences.edit().putBoolean("key_basic_theme_selection_guide", true).apply();
            }
            Intent data = activityResult.getData();
            // Missing data or a missing selected_theme_name extra means no theme is applied,
            // although the click and guide steps above have already run.
            if (data != null) {
                String stringExtra = data.getStringExtra("selected_theme_name");
                if (stringExtra != null) {
                    MainViewModel e3 = this$0.getEditorViewModel();
                    e3.getClass();
                    Date b2 = e3.selectedDate();
                    // If no date is selected, nothing is launched.
                    if (b2 != null) {
                        // Because the job is tied to viewModelScope, it is cancelled when the view
                        // model is cleared.
                        ScopedViewModel.launchSafely(e3, ViewModelKt.getViewModelScope(e3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyThemeJob(e3, b2, stringExtra));
                    }
                }
            }
        }
    }
}
