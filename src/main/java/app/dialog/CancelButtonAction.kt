package app.dialog

import android.content.DialogInterface

/** A cancel button: closes the dialog and does nothing more. */
object CancelButtonAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = dialog.dismiss()
}
