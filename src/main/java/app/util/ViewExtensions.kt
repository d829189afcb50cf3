package app.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import java.io.File

/** Adds a positive button whose click hands the dialog to the action. */
fun AlertDialog.Builder.positiveButton(text: String, action: (DialogInterface) -> Unit): AlertDialog.Builder =
    setPositiveButton(text) { dialog, _ -> action(dialog) }

/** Adds a negative button whose click hands the dialog to the action. */
fun AlertDialog.Builder.negativeButton(text: String, action: (DialogInterface) -> Unit): AlertDialog.Builder =
    setNegativeButton(text) { dialog, _ -> action(dialog) }

/** Writes the image as a JPEG named `<name>.jpg` into the cache folder and returns the file. */
fun saveImageToCache(context: Context, bitmap: Bitmap, name: String): File =
    File(context.cacheDir, "$name.jpg").apply {
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
