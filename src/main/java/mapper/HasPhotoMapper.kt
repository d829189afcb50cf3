package mapper

import androidx.arch.core.util.Function
import com.obdarel.sosonote.domain.model.Note
import com.obdarel.sosonote.domain.model.NoteStyle

/** Whether the day's note has a photo: the editor page leaves room for the photo strip then. */
class HasPhotoMapper : Function<@JvmSuppressWildcards Pair<Note?, NoteStyle?>, Boolean> {
    override fun apply(noteWithStyle: Pair<Note?, NoteStyle?>?): Boolean =
        !noteWithStyle?.first?.photos.isNullOrEmpty()
}
