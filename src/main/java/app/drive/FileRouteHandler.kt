package app.drive

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.j0_2
import io.ktor.application.ApplicationCall
import io.ktor.response.respondFile
import io.ktor.util.pipeline.PipelineContext

class FileRouteHandler(private val activity: FragmentActivity) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {

    override suspend fun invoke(pipeline: PipelineContext<Unit, ApplicationCall>, subject: Unit) = handle(pipeline)

    suspend fun handle(pipeline: PipelineContext<Unit, ApplicationCall>) {
        val call = pipeline.context
        val fileName = call.parameters["fileName"] ?: return
        val file = j0_2.A(activity, fileName) ?: return
        call.respondFile(file)
    }
}
