/*
 * Serves a photo scaled down to a requested width. The cached bytes are decoded into a bitmap,
 * shrunk while keeping the aspect ratio, re-encoded as JPEG at quality 100 and sent back.
 */
package app.drive

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.ktor.application.ApplicationCall
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.response.respondBytes
import io.ktor.server.engine.EngineAPI
import io.ktor.util.pipeline.PipelineContext
import java.io.ByteArrayOutputStream
import timber.log.Timber

@OptIn(EngineAPI::class)
class ResizeRouteHandler(private val server: ServerEngineHolder) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {

    override suspend fun invoke(pipeline: PipelineContext<Unit, ApplicationCall>, subject: Unit) = handle(pipeline)

    suspend fun handle(pipeline: PipelineContext<Unit, ApplicationCall>) {
        val call = pipeline.context
        val id = call.parameters["id"] ?: return
        // The width comes from the path; if it is missing, the handler ends with no response.
        val width = call.parameters["width"]?.toInt() ?: return
        Timber.d("API /photos/{id}/resize/{width}: id= $id, width= $width")
        val driveManager = server.driveManager ?: return
        driveManager.refreshDriveService()
        try {
            val file = ServerEngineHolder.readCachedFile(server, driveManager, id) ?: return
            val bitmap = BitmapFactory.decodeByteArray(file, 0, file.size)
            var w = width
            var h: Int = bitmap.height

            // Only shrink: keep the aspect ratio when the image is wider than requested
            if (bitmap.width > width) {
                // This uses integer math and truncates, so a 2000x1500 image asked for width 500
                // gives h = 1500*500/2000 = 375.
                h = h * w / bitmap.width
            } else {
                // A 400-pixel-wide image asked for 500 stays 400 wide and keeps its height, so the
                // image is never enlarged.
                w = bitmap.width
            }
            // Passing filter = false turns off bilinear filtering while scaling.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false)
            val stream = ByteArrayOutputStream()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val bytes = stream.toByteArray()
            call.respondBytes(bytes, ContentType.Image.JPEG, HttpStatusCode.OK)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
