/*
 * Turns a Drive file lookup result into a modified date. A found file with a modified time sends a
 * java.util.Date to onFound, and a null lookup result sends onError a FileNotFoundException naming
 * the file. A found file without a modified time reaches neither callback.
 */
package app.drive;

import com.google.api.client.util.DateTime;

import java.io.FileNotFoundException;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class FileLookupCallback extends Lambda implements Function1 {
    public final Function1<Exception, Unit> onError;
    public final String fileName;
    public final Function1<Date, Unit> onFound;

    /**
     * The casts to Function1 only succeed at runtime if the ModifiedDate callback objects
     * implement Function1.
     */
    public FileLookupCallback(String str, ModifiedDateFailureCallback onError, ModifiedDateCallback onFound) {
        super(1);
        this.onError = (Function1) onError;
        this.fileName = str;
        this.onFound = (Function1) onFound;
    }

    public final Object invoke(Object obj) {
        invoke((GoogleDriveManager.DriveFileInfo) obj);
        return Unit.INSTANCE;
    }

    public void invoke(GoogleDriveManager.DriveFileInfo driveFileInfo) {
        Unit value;
        if (driveFileInfo != null) {
            final Function1<Date, Unit> n = this.onFound;
            final DateTime modifiedTime = driveFileInfo.modifiedTime;
            // a file without a modified time reports nothing
            if (modifiedTime == null) {
                return;
            }
            Timber.d("Found file. " + modifiedTime.getValue());
            // DateTime.getValue is milliseconds since the epoch, so the Date holds the same
            // millisecond count.
            n.invoke(new Date(modifiedTime.getValue()));
            value = Unit.INSTANCE;
        } else {
            value = null;
        }
        // value stays null only when no file was found, because the found branch either sets value
        // or returns early.
        if (value == null) {
            final Function1<Exception, Unit> onError = this.onError;
            final String fileName = this.fileName;
            onError.invoke(new FileNotFoundException("File " + fileName + " not found!"));
        }
    }
}
