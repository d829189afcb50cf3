/*
 * Deletes the first Drive file that matches a query string, as a background task whose result
 * carries no value.
 */
package app.drive;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class DeleteFileCallable implements Callable {
   public final Ref.ObjectRef query;
   public final GoogleDriveManager owner;

   public DeleteFileCallable(GoogleDriveManager owner, Ref.ObjectRef query) {
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Object call() throws IOException {
      GoogleDriveManager manager = this.owner;
      Ref.ObjectRef query = this.query;
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Intrinsics.checkNotNullParameter(query, "$query");
      // The query is read from the shared reference when the task runs, not when it is built, so a
      // change to query.element before then is used. Only the manager's parentFolderId space is
      // searched.
      FileList result = manager.drive.files().list().setQ((String)query.element).setSpaces(manager.parentFolderId).setFields("files(id,name,size,createdTime,modifiedTime,starred)").execute();
      // With no match, get(0) throws and the task fails before anything is deleted.
      File file = result.getFiles().get(0);
      return (Void) manager.drive.files().delete(file.getId()).execute();
   }
}
