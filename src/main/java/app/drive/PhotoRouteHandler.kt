/*
 * Answers a photo request by id with cached bytes sent as a JPEG. It needs the id parameter and
 * the holder's drive manager, refreshes the drive service, and then asks
 * ServerEngineHolder.readCachedFile for the bytes.
 */
package app.drive

import io.ktor.application.ApplicationCall
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.response.respondBytes
import io.ktor.server.engine.EngineAPI
import io.ktor.util.pipeline.PipelineContext
import timber.log.Timber

@OptIn(EngineAPI::class)
class PhotoRouteHandler(private val server: ServerEngineHolder) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {

    override suspend fun invoke(pipeline: PipelineContext<Unit, ApplicationCall>, subject: Unit) = handle(pipeline)

    suspend fun handle(pipeline: PipelineContext<Unit, ApplicationCall>) {
        val call = pipeline.context
        val id = call.parameters["id"] ?: return
        Timber.d("API /photos/{id}: id= $id")
        val driveManager = server.driveManager ?: return
        // The drive service is refreshed on every request, before the cached read.
        driveManager.refreshDriveService()
        try {
            val file = ServerEngineHolder.readCachedFile(server, driveManager, id) ?: return
            call.respondBytes(file, ContentType.Image.JPEG, HttpStatusCode.OK)
        } catch (e: Exception) {
            // Failures are only logged, and this handler sends no response for them.
            Timber.e(e)
        }
    }
}
