package app.viewmodel;

import app.event.ValueHolder;
import app.theme.repository.NoteRepository;

import kotlin.jvm.internal.Intrinsics;

import com.obdarel.sosonote.domain.model.PhotoItem;

/**
 * Holds a pending photo event for the note screen.
 */
public final class PhotoViewModel extends ThemeViewModel2 {

    public final NoteRepository noteRepository;

    /**
     * Starts false, and nothing in this class sets it.
     */
    public boolean isEdited;

    public final ValueHolder<PhotoItem> photoEvent;

    public PhotoViewModel(NoteRepository noteRepository) {
        super();
        Intrinsics.checkNotNullParameter(noteRepository, "noteRepository");
        this.noteRepository = noteRepository;
        this.photoEvent = new ValueHolder<PhotoItem>();
    }
}
