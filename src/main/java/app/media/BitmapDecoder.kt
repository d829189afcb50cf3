package app.media

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object BitmapDecoder {
    /** The picked image as a bitmap; null when it can't be read or decoded. */
    @JvmStatic
    fun decode(resolver: ContentResolver, uri: Uri): Bitmap? =
        runCatching { resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
