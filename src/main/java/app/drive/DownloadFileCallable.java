package app.drive;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.services.drive.Drive;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFileCallable implements Callable {
   public final String outPath;
   public final GoogleDriveManager owner;
   public final String fileId;

   public DownloadFileCallable(GoogleDriveManager owner, String outPath, String fileId) {
      this.outPath = outPath;
      this.owner = owner;
      this.fileId = fileId;
   }

   @Override
   public final Object call() throws IOException {
      String outPath = this.outPath;
      GoogleDriveManager manager = this.owner;
      String fileId = this.fileId;
      Intrinsics.checkNotNullParameter(outPath, "$outPath");
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Intrinsics.checkNotNullParameter(fileId, "$fileId");
      // The output file is opened before the request, so an unusable outPath fails the task
      // without any network call. It is closed on success and on failure.
      try (FileOutputStream os = new FileOutputStream(outPath)) {
         Drive.Files.Get request = manager.drive.files().get(fileId);
         MediaHttpDownloader downloader = request.getMediaHttpDownloader();
         request.executeMediaAndDownloadTo(os);
         // The task result is the request object, not the file contents. The bytes are written to
         // outPath.
         return request;
      }
   }
}
