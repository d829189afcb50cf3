/*
 * Looks up a file by exact name and MIME type in the manager's parentFolderId space, on a
 * background task. It builds a Drive query string and runs one list request. The first match is
 * converted to a DriveFileInfo, and the task yields null when nothing matches.
 */
package app.drive;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class FindFileByNameCallable implements Callable {
  public final String fileName;

  public final String mimeType;

  public final GoogleDriveManager owner;

  public FindFileByNameCallable(GoogleDriveManager owner, String fileName, String mimeType) {
    this.fileName = fileName;
    this.mimeType = mimeType;
    this.owner = owner;
  }

  @Override
  public Object call() throws IOException {
    GoogleDriveManager manager = owner;
    String fileName = this.fileName;
    String mimeType = this.mimeType;
    Intrinsics.checkNotNullParameter(manager, "this$0");
    Intrinsics.checkNotNullParameter(fileName, "$fileName");
    Intrinsics.checkNotNullParameter(mimeType, "$mimeType");
    // Backslashes are doubled before quotes are escaped, so the escapes just added are not escaped
    // again. For the name O'Brien the query holds name = 'O\'Brien'.
    FileList result = manager.drive.files().list().setQ("name = '" + fileName.replace("\\", "\\\\").replace("'", "\\'") + "' and mimeType ='" + mimeType + '\'').setSpaces(manager.parentFolderId).setFields("files(id,name,size,createdTime,modifiedTime,starred)").execute();
    Collection files = result.getFiles();
    Intrinsics.checkNotNullExpressionValue(files, "result.files");
    GoogleDriveManager.DriveFileInfo info;
    // When several files match, only the first returned entry is used.
    if (!files.isEmpty()) {
      Object first = result.getFiles().get(0);
      Intrinsics.checkNotNullExpressionValue(first, "result.files[0]");
      File file = (File)first;
      info = GoogleDriveManager.toDriveFileInfo(file);
    } else {
      info = null;
    }

    return info;
  }
}
