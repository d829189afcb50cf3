/*
 * Finds a folder by exact name among the folder-typed entries of the manager's parentFolderId
 * space, as a background task. It yields that folder's DriveFileInfo, or null when none exists. It
 * differs from the file-name lookup only in fixing the MIME type to the folder type.
 */
package app.drive;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.obdarel.sosonote.manager.GoogleAppsMimeType;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class FindFolderCallable implements Callable {
  public final String dirName;

  public final GoogleDriveManager owner;

  public FindFolderCallable(GoogleDriveManager owner, String dirName) {
    this.dirName = dirName;
    this.owner = owner;
  }

  @Override
  public Object call() throws IOException {
    GoogleDriveManager manager = owner;
    String dirName = this.dirName;
    Intrinsics.checkNotNullParameter(manager, "this$0");
    Intrinsics.checkNotNullParameter(dirName, "$dirName");
    // The name is escaped backslashes first, then single quotes, so a\'b becomes a\\\'b in the
    // query and stays inside the quoted string.
    FileList result = manager.drive.files().list().setQ("name ='" + dirName.replace("\\", "\\\\").replace("'", "\\'") + "' and mimeType ='" + GoogleAppsMimeType.GoogleDriveFolder + '\'').setSpaces(manager.parentFolderId).setFields("files(id,name,size,createdTime,modifiedTime,starred)").execute();
    Collection files = result.getFiles();
    Intrinsics.checkNotNullExpressionValue(files, "result.files");
    GoogleDriveManager.DriveFileInfo info;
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
