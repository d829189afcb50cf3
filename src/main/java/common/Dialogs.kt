package common

import android.app.Activity
import android.app.AlertDialog

/** Shows the dialog that asks the user to sign in with Google; the body fills in its message and buttons. */
fun Activity.showSignInDialog(body: (AlertDialog.Builder) -> Any?) {
    AlertDialog.Builder(this).also { body(it) }.show()
}
