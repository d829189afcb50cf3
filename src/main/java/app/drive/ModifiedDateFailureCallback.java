package app.drive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the error of [DriveManager.fetchModifiedDate], a FileNotFoundException when no such file exists.
 */
public abstract class ModifiedDateFailureCallback extends Lambda<Unit> implements Function1<Exception, Unit> {
	public ModifiedDateFailureCallback() {
		super(1);
	}
}
