package app.drive;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the modified date that [DriveManager.fetchModifiedDate] found; the caller says what to do with it.
 */
public abstract class ModifiedDateCallback extends Lambda<Unit> implements Function1<Date, Unit> {
	public ModifiedDateCallback() {
		super(1);
	}
}
