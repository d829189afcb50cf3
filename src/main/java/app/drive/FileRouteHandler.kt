/*
 * Serves a file over the local server: it takes the fileName route parameter, resolves it through
 * fontFile with the activity, and responds with the resulting file's contents.
 */
package app.drive

import androidx.fragment.app.FragmentActivity
import io.ktor.application.ApplicationCall
import io.ktor.response.respondFile
import io.ktor.util.pipeline.PipelineContext
import util.fontFile

class FileRouteHandler(private val activity: FragmentActivity) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {

    override suspend fun invoke(pipeline: PipelineContext<Unit, ApplicationCall>, subject: Unit) = handle(pipeline)

    suspend fun handle(pipeline: PipelineContext<Unit, ApplicationCall>) {
        val call = pipeline.context
        // A missing parameter or an unresolved file ends the handler without sending any response.
        val fileName = call.parameters["fileName"] ?: return
        val file = fontFile(activity, fileName) ?: return
        call.respondFile(file)
    }
}
