/*
 * Starts a Drive download once a file lookup has produced a DriveFileInfo. The file's id and the
 * output path go to a DownloadFileCallable run on the manager's executor, and the task's success
 * and failure are routed to the stored onSuccess and onError callbacks. A null info or a null id
 * returns without doing anything, so neither callback runs.
 */
package app.drive;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadFileAction extends Lambda implements Function1 {
	public final GoogleDriveManager driveService;
	public final String outPath;
	public final String fileId;
	public final Function0<Unit> onSuccess;
	public final Function1<Exception, Unit> onError;


	public DownloadFileAction(GoogleDriveManager driveService, String outPath, String fileId, Function0<Unit> onSuccess, Function1<? super Exception, Unit> onError) {
		super(1);
		this.driveService = driveService;
		this.outPath = outPath;
		this.fileId = fileId;
		this.onSuccess = (Function0) onSuccess;
		this.onError = (Function1) onError;
	}

	public final Object invoke(Object obj) {
        invoke((GoogleDriveManager.DriveFileInfo) obj);
        return Unit.INSTANCE;
	}

    public void invoke(GoogleDriveManager.DriveFileInfo driveFileInfo) {
        if (driveFileInfo != null) {
            final String id = driveFileInfo.id;
            if (id != null) {
                final GoogleDriveManager googleDriveManager = this.driveService;
                final String outPath = this.outPath;

                final Callable downloader = new DownloadFileCallable(googleDriveManager, outPath, id);
                // Tasks.call runs the callable on the given executor, off the calling thread, and
                // the Task completes with its result or exception.
                final Task task = Tasks.call(googleDriveManager.executor, downloader);

                // The completion callback gets this.fileId and the output path to log, and it runs
                // onSuccess afterwards.
                final DownloadCompletedCallback onDownloaded = new DownloadCompletedCallback(fileId, this.outPath, this.onSuccess);
                task.addOnSuccessListener(new DirectoryFindListener(onDownloaded)).addOnFailureListener(new FileRestoreListener(this.onError));
            }
        }
    }
}
