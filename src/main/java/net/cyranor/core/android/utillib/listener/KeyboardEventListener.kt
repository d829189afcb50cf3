package net.cyranor.core.android.utillib.listener

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

import h.p.f_2
import h.p.i_2
import h.p.r

class KeyboardEventListener : i_2 {

    private lateinit var myActivity: Activity
    private lateinit var onGlobalLayout: ViewTreeObserver.OnGlobalLayoutListener

    // Stops listening for layout changes of the content view when paused.
    @r(f_2.a.ON_PAUSE)
    fun onPause() {
        // myActivity and onGlobalLayout must both be assigned before ON_PAUSE, since reading an
        // unset lateinit property throws.
        myActivity
            .findViewById<View>(android.R.id.content)
            .viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayout)
    }
}
