/*
 * Creates one Drive folder from a background task and returns its id. call() builds folder
 * metadata named dirName, gives it the folder MIME type and places it under the manager's
 * parentFolderId, then sends it through the manager's Drive client. A null response becomes an
 * IOException, so the task fails instead of yielding null.
 */
package app.drive;

import com.google.api.services.drive.model.File;
import com.obdarel.sosonote.manager.GoogleAppsMimeType;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CreateDirectoryCallable implements Callable {
   public final String dirName;
   public final GoogleDriveManager owner;

   public CreateDirectoryCallable(GoogleDriveManager owner, String dirName) {
      this.owner = owner;
      this.dirName = dirName;
   }

   @Override
   public final Object call() throws IOException {
      GoogleDriveManager manager = this.owner;
      String dirName = this.dirName;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Intrinsics.checkNotNullParameter(dirName, "$dirName");
      File file = (new File()).setParents(kotlin.collections.CollectionsKt.listOf(manager.parentFolderId)).setMimeType(GoogleAppsMimeType.GoogleDriveFolder.toString()).setName(dirName);
      File folder = manager.drive.files().create(file).execute();
      if (folder == null) {
         throw new IOException("Null result when requesting directory creation.");
      } else {
         return folder.getId();
      }
   }
}
