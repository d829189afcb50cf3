package app.drive;

import com.google.android.gms.tasks.Task;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Uploads a photo once the photos folder has been looked up: into the found folder, or into a
 * new folder created first when there is none.
 * @param onSuccess The callback given the local file name after the upload.
 * @param onError The callback given the error of the folder creation or of the upload.
 */
public final class PhotoUploadCallback extends Lambda implements Function1 {
	public final GoogleDriveManager service;
	public final DriveManager driveManager;
	public final File file;
	public final Function1<String, Unit> onSuccess;
	public final Function1<Exception, Unit> onError;

	public PhotoUploadCallback(GoogleDriveManager service, DriveManager driveManager, File file, Function1<? super String, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
		super(1);
		this.service = service;
		this.driveManager = driveManager;
		this.file = file;
		this.onSuccess = (Function1) onSuccess;
		this.onError = (Function1) onError;
	}

	public final Object invoke(Object obj) {
		invoke((GoogleDriveManager.DriveFileInfo) obj);
		return Unit.INSTANCE;
	}

	public void invoke(GoogleDriveManager.DriveFileInfo folder) {
		if (folder != null) {
			DriveManager.uploadJpgFile(this.driveManager, this.file, folder.id, this.onSuccess, this.onError);
		} else {
			Task task = this.service.createDirectory(this.driveManager.folderName);
			FolderCreatedCallback onCreated = new FolderCreatedCallback(this.driveManager, this.file, this.onSuccess, this.onError);
			task.addOnSuccessListener(new SuccessCallbackWrapper(onCreated)).addOnFailureListener(new CreateImageFolderListener(this.onError));
		}
	}
}
