package app.drive;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.obdarel.sosonote.manager.HttpMimeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.drive.DeleteFileCallable;

/**
 * An action to delete a JPEG file from Google Drive, inside the found folder if there is one.
 *
 * @param service The [GoogleDriveManager] instance.
 * @param fileName The name of the file to delete.
 * @param onFound A callback to execute after the file has been deleted.
 * @param onError A callback to execute if the deletion fails.
 */
public final class DeleteJpgFileAction extends Lambda implements Function1 {

	public final GoogleDriveManager service;
	public final String fileName;
	public final Function0<Unit> onFound;
	public final Function1<Exception, Unit> onError;

	public DeleteJpgFileAction(GoogleDriveManager googleDriveManager, String fileName, Function0<Unit> onFound, Function1<? super Exception, Unit> onError) {
		super(1);
		this.service = googleDriveManager;
		this.fileName = fileName;
		this.onFound = (Function0) onFound;
		this.onError = (Function1) onError;
	}

	/**
	 * The internal action for the callback.
	 */
	public final Object invoke(Object obj) {
        invoke((GoogleDriveManager.DriveFileInfo) obj);
        return Unit.INSTANCE;
	}

    /**
     * The internal action for the callback.
     */
    public void invoke(GoogleDriveManager.DriveFileInfo driveFileInfo) {
        GoogleDriveManager googleDriveManager = this.service;
        String id;
		if (driveFileInfo != null) {
            id = driveFileInfo.id;
        } else {
            id = null;
        }
        String fileName = this.fileName;
        MimeType mimeType = HttpMimeType.Jpeg;

        // Drive search query for the file to delete;
        // backslashes and single quotes are escaped inside Drive query literals
        String queryName = String.valueOf(fileName).replace("\\", "\\\\").replace("'", "\\'");
        Ref.ObjectRef<String> query = new Ref.ObjectRef<>();
        query.element = "name = '" + queryName + "'";
        if (mimeType != null) {
            query.element = query.element + " and mimeType ='" + mimeType.getValue() + "'";
        }
        if (id != null && id.length() > 0) {
            query.element = query.element + " and '" + id + "' in parents";
        }

        Task task = Tasks.call(googleDriveManager.executor, new DeleteFileCallable(googleDriveManager, query));

        Function1 onDeleted = new DeleteSuccessCallback(this.onFound);
        task = task.addOnSuccessListener(new SuccessCallbackWrapper(onDeleted));

        task.addOnFailureListener(new FailureCallbackForwarder(this.onError));
	}
}
