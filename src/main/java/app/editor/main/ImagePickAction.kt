package app.editor.main

import android.view.ViewGroup

/** An activity that lays floating tools (FloatingToolLayout) over the editor in its main container. */
interface ImagePickAction {
    val binding: Binding

    interface Binding {
        val mainContainer: ViewGroup
    }
}
