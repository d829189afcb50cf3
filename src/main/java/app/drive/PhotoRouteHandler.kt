package app.drive

import ce.a_2
import io.ktor.application.ApplicationCall
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.response.respondBytes
import io.ktor.util.pipeline.PipelineContext

class PhotoRouteHandler(private val server: ServerEngineHolder) {

    suspend fun handle(pipeline: PipelineContext<Unit, ApplicationCall>) {
        val call = pipeline.context
        val id = call.parameters["id"] ?: return
        a_2.a("API /photos/{id}: id= $id")
        val driveManager = server.driveManager ?: return
        driveManager.refreshDriveService()
        try {
            val file = ServerEngineHolder.readCachedFile(server, driveManager, id) ?: return
            call.respondBytes(file, ContentType.Image.JPEG, HttpStatusCode.OK)
        } catch (e: Exception) {
            a_2.c.c(e)
        }
    }
}
