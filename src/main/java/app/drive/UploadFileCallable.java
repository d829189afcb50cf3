/*
 * Uploads one local file to Drive as a background task and returns the created file's metadata.
 * call() picks the remote name, builds metadata with the given parent and MIME type, and sends the
 * file body with the same MIME type. A null response becomes an IOException.
 */
package app.drive;

import com.google.api.client.http.FileContent;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFileCallable implements Callable {
  public final boolean keepName;

  public final File localFile;

  public final String parentId;

  public final String mimeType;

  public final GoogleDriveManager owner;

  public UploadFileCallable(boolean keepName, File localFile, String parentId, String mimeType, GoogleDriveManager owner) {
    this.keepName = keepName;
    this.localFile = localFile;
    this.parentId = parentId;
    this.mimeType = mimeType;
    this.owner = owner;
  }

  @Override
  public Object call() throws IOException {
    boolean keepName = this.keepName;
    File localFile = this.localFile;
    String parentId = this.parentId;
    String mimeType = this.mimeType;
    GoogleDriveManager manager = owner;
    Intrinsics.checkNotNullParameter(localFile, "$localFile");
    Intrinsics.checkNotNullParameter(parentId, "$parentId");
    Intrinsics.checkNotNullParameter(mimeType, "$mimeType");
    Intrinsics.checkNotNullParameter(manager, "this$0");
    String name;
    // With keepName the local file name is sent as is. Otherwise its extension is dropped first.
    if (keepName) {
      name = localFile.getName();
    } else {
      // The part after the last dot is dropped, so report.v2.txt becomes report.v2, and a name
      // with no dot is kept whole.
      name = kotlin.io.FilesKt.getNameWithoutExtension(localFile);
    }

    com.google.api.services.drive.model.File file = (new com.google.api.services.drive.model.File()).setParents(kotlin.collections.CollectionsKt.listOf(parentId)).setMimeType(mimeType).setName(name);
    // FileContent reads the file body when the request runs, so the local file must still exist at
    // that point.
    FileContent mediaContent = new FileContent(mimeType, localFile);
    com.google.api.services.drive.model.File googleFile = manager.drive.files().create(file, mediaContent).execute();
    if (googleFile == null) {
      throw new IOException("Null result when requesting file creation.");
    } else {
      return googleFile;
    }
  }
}
