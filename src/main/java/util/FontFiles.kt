package util

import android.content.Context
import java.io.File

/**
 * The font file of that name in the app's files/fonts folder, or null when there is none.
 */
fun fontFile(context: Context, fileName: String): File? =
    File(File(context.filesDir, "fonts"), fileName).takeIf { it.exists() }
