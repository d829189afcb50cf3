/*
 * Logs a finished Drive download and then runs the stored completion callback. The Drive.Files.Get
 * argument is cast but never read, so only the stored strings and onDone matter.
 */
package app.drive;

import com.google.api.services.drive.Drive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class DownloadCompletedCallback extends Lambda implements  Function1 {
	public final String fileId;
	public final String fileName;
	public final Function0<Unit> onDone;

	public DownloadCompletedCallback(String str, String str2, Function0<Unit> onDone) {
		super(1);
		this.fileId = str;
		this.fileName = str2;
		this.onDone = onDone;
	}

	public final Object invoke(Object obj) {
        invoke((Drive.Files.Get) obj);
		return Unit.INSTANCE;
	}

    public void invoke(Drive.Files.Get get) {
		// Logs the two strings exactly as the constructor received them.
		Timber.d("Downloaded " + this.fileId + ", " + this.fileName);
		this.onDone.invoke();
	}
}
