package net.cyranor.core.android.utillib.listener

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventListener : LifecycleObserver {

    private lateinit var myActivity: Activity
    private lateinit var onGlobalLayout: ViewTreeObserver.OnGlobalLayoutListener

    // Stops listening for layout changes of the content view when paused.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // myActivity and onGlobalLayout must both be assigned before ON_PAUSE, since reading an
        // unset lateinit property throws.
        myActivity
            .findViewById<View>(android.R.id.content)
            .viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayout)
    }
}
