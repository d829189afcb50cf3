/*
 * Handles an activity result for the fragment's editor view model and acts only on RESULT_OK. If
 * the result carries db_restored, the note and the selected day's emojis are reloaded. Otherwise,
 * a selected_theme_name extra starts ApplyThemeJob for the selected date.
 */
package app.editor.main

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.viewmodel.ApplyThemeJob
import kotlinx.coroutines.launch

/**
 * Handles results of activities launched from the main fragment.
 */
class ActivityResultHandler(val fragment: MainFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        var intent: Intent?
        if (result.resultCode == Activity.RESULT_OK) {
            intent = result.data
            // db_restored is checked first; when it is true, any theme name in the same intent is
            // ignored.
            if (intent != null && intent.getBooleanExtra("db_restored", false)) {
                // Restarting Editor...
                fragment.editorViewModel.loadNote()
                fragment.editorViewModel.loadSelectedDayEmojis()
            } else {
                intent = result.data
                if (intent != null) {
                    val newThemeName = intent.getStringExtra("selected_theme_name")
                    if (newThemeName != null) {
                        with(fragment.editorViewModel) {
                            // If no date is selected, the new theme is dropped.
                            selectedDate()?.let { date ->
                                viewModelScope.launch(launchContext) {
                                    // this@with refers to the editor view model, because inside
                                    // launch a plain this would be the coroutine scope.
                                    ApplyThemeJob(this@with, date, newThemeName).apply()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
