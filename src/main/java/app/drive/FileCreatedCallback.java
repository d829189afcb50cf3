package app.drive;

import com.google.api.services.drive.model.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * A callback for when a file has been successfully created.
 * @param onNameReady A callback function to be executed with the file name.
 */
public final class FileCreatedCallback extends Lambda implements Function1 {
	public final Function1<String, Unit> onNameReady;

	public FileCreatedCallback(Function1<? super String, Unit> onNameReady) {
		super(1);
		this.onNameReady = (Function1) onNameReady;
	}

	/**
	 * The internal action for the callback.
	 */
	public final Object invoke(Object obj) {
        invoke((File) obj);
		return Unit.INSTANCE;
	}

    /**
     * The internal action for the callback.
     */
	public void invoke(File file) {
		Timber.d("Created a file. " + file);
		String name = file.getName();
		this.onNameReady.invoke(name);
	}
}
