package net.cyranor.core.android.utillib.listener

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventListener : LifecycleObserver {

    private lateinit var activity: Activity
    private lateinit var onGlobalLayout: ViewTreeObserver.OnGlobalLayoutListener

    // Stops listening for layout changes of the content view when paused.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Nothing to remove until both activity and onGlobalLayout are assigned.
        if (!::activity.isInitialized || !::onGlobalLayout.isInitialized) return
        activity
            .findViewById<View>(android.R.id.content)
            .viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayout)
    }
}
