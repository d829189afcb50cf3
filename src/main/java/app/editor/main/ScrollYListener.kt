package app.editor.main

/** Told when the soft keyboard shows (editing) or hides. */
interface ScrollYListener {
    fun setEditingEnabled(isEnabled: Boolean)
}
