/*
 * Downloads the first file matching a query string and returns its name with its whole content as
 * a Pair. One list request finds the file, a second request streams its media, and the stream is
 * read fully into memory.
 */
package app.drive;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import timber.log.Timber;

public final class FindFileContentCallable implements Callable {
  public final Ref.ObjectRef query;
  public final GoogleDriveManager owner;

  public FindFileContentCallable(GoogleDriveManager owner, Ref.ObjectRef query) {
    this.query = query;
    this.owner = owner;
  }

  @Override
  public Object call() throws IOException {
    GoogleDriveManager manager = owner;
    Ref.ObjectRef query = this.query;
    Intrinsics.checkNotNullParameter(manager, "this$0");
    Intrinsics.checkNotNullParameter(query, "$query");
    // query.element is read when the task runs. With no match, get(0) throws and the task fails
    // before any download.
    FileList result = manager.drive.files().list().setQ((String)query.element).setSpaces(manager.parentFolderId).setFields("files(id,name,size,createdTime,modifiedTime,starred)").execute();
    File file = result.getFiles().get(0);
    Timber.d("localhost check file= " + file);
    InputStream stream = manager.drive.files().get(file.getId()).executeMediaAsInputStream();
    Throwable failure = null;
    try {
      String name = file.getName();
      Intrinsics.checkNotNullExpressionValue(stream, "`is`");
      byte[] bytes = ByteStreamsKt.readBytes(stream);
      return new Pair<String, byte[]>(name, bytes);
    } catch (Throwable e) {
      failure = e;
      throw e;
    } finally {
      // closeFinally closes the stream on success and on failure. When reading has already failed,
      // a close error is added as suppressed rather than replacing the original exception.
      CloseableKt.closeFinally(stream, failure);
    }
  }
}
