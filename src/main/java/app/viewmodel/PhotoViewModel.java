package app.viewmodel;

import app.data.local.DeletePhotoTransaction;
import app.event.ValueHolder;
import app.theme.repository.NoteRepository;

import kotlin.jvm.internal.Intrinsics;

import com.obdarel.sosonote.domain.model.PhotoItem;

import database.RealmProvider;

import java.util.Date;

/**
 * Holds a pending photo event for the note screen.
 */
public final class PhotoViewModel extends BaseThemeViewModel {

    public final NoteRepository noteRepository;

    /**
     * Starts false; set once a photo has been removed from the note.
     */
    public boolean isEdited;

    public final ValueHolder<PhotoItem> photoEvent;

    public PhotoViewModel(NoteRepository noteRepository) {
        super();
        Intrinsics.checkNotNullParameter(noteRepository, "noteRepository");
        this.noteRepository = noteRepository;
        this.photoEvent = new ValueHolder<PhotoItem>();
    }

    /**
     * Removes the photo from the note of that day, marks the note edited and hands the photo on
     * through photoEvent, whose observer deletes its file.
     */
    public final void savePhotoEdit(PhotoItem photo, Date date) {
        RealmProvider.execute(new DeletePhotoTransaction(this.noteRepository.localDataSource, date, photo.getId()));
        this.isEdited = true;
        this.photoEvent.setValue(photo);
    }
}
