package app.drive;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * A callback for when an image file has been successfully uploaded.
 * @param file The file that was created.
 * @param onNameReady A callback function to be executed with the file name.
 */
public final class ImageCreatedCallback extends Lambda implements Function1 {
	public final File file;
	public final Function1<String, Unit> onNameReady;

	public ImageCreatedCallback(File file, Function1<? super String, Unit> onNameReady) {
		super(1);
		this.file = file;
		this.onNameReady = (Function1) onNameReady;
	}

	/**
	 * The internal action for the callback.
	 */
    public final Object invoke(Object obj) {
        invoke((com.google.api.services.drive.model.File) obj);
        return Unit.INSTANCE;
    }

    /**
     * The internal action for the callback.
     */
    public void invoke(com.google.api.services.drive.model.File driveFile) {
        Timber.d("Created Image. " + this.file.getName());
        this.onNameReady.invoke(this.file.getName());

    }
}
