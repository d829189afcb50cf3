package app.drive;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * A callback for a successful folder creation, which then initiates the upload of an image file.
 * @param onSuccess The callback to execute upon successful file upload.
 * @param onError The callback to execute if the file upload fails.
 */
public final class FolderCreatedCallback extends Lambda implements Function1 {
	public final DriveManager driveManager;
	public final File file;
	public final Function1<String, Unit> onSuccess;
	public final Function1<Exception, Unit> onError;

	public FolderCreatedCallback(DriveManager driveManager, File file, Function1<? super String, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
		super(1);
		this.driveManager = driveManager;
		this.file = file;
		this.onSuccess = (Function1) onSuccess;
		this.onError = (Function1) onError;
	}

	/**
	 * The internal action for the callback.
	 */
	public final Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
	}

    /**
     * The internal action for the callback.
     */
    public void invoke(String fileId) {
        Timber.d("Created a folder. " + fileId);
        final DriveManager manager = this.driveManager;
        final File file = this.file;
        final Function1 onSuccess = this.onSuccess;
        final Function1 onError = this.onError;

        DriveManager.uploadJpgFile(manager, file, fileId, onSuccess, onError);
    }
}
