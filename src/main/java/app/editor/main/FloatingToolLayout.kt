package app.editor.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A tool floating over the editor; the highlight ones hide while the keyboard shows. */
class FloatingToolLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var highlightTool = false
}
