/*
 * Wraps a Drive client so each Drive request runs off the calling thread and comes back as a Play
 * services Task. Every operation wraps a Callable that holds this manager and submits it through
 * Tasks.call on one single-thread executor, so requests run one at a time in submission order. The
 * callables read the shared drive client and parentFolderId, which serves both as the default
 * parent for new items and as the search space. DriveFileInfo is the value snapshot that lookups
 * return.
 */
package app.drive;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleDriveManager {
   public final Drive drive;
   /**
    * There is a single worker thread, so a slow upload delays every later lookup and no two Drive
    * calls from this manager overlap.
    */
   public final ExecutorService executor;
   public final String parentFolderId;

   public GoogleDriveManager(Drive drive) {
      this.drive = drive;
      ExecutorService service = Executors.newSingleThreadExecutor();
      this.executor = service;
      // appDataFolder is Drive's hidden per-app storage. It is used both as a parent id and as the
      // spaces filter.
      this.parentFolderId = "appDataFolder";
   }

   // Bits 2, 4 and 8 of the mask select the defaults for mimeType, parentId and keepName.
   public static Task uploadFile(GoogleDriveManager manager, File localFile, String mimeType, String parentId, boolean keepName, int mask) {
      // Each default is applied before the null checks, so a null argument whose bit is set still
      // passes. With mask 6 the file is sent as text/plain into appDataFolder, and keepName stays
      // as given.
      if ((mask & 2) != 0) {
         mimeType = "text/plain";
      }

      if ((mask & 4) != 0) {
         parentId = manager.parentFolderId;
      }

      if ((mask & 8) != 0) {
         keepName = false;
      }

      Intrinsics.checkNotNullParameter(localFile, "localFile");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      Intrinsics.checkNotNullParameter(parentId, "parentId");
      // The task's result is the created Drive file's metadata, or the task fails with an
      // IOException.
      Task task = Tasks.call(manager.executor, new UploadFileCallable(keepName, localFile, parentId, mimeType, manager));
      Intrinsics.checkNotNullExpressionValue(task, "call(executor) {\n       \u2026     googleFile\n        }");
      return task;
   }

   public static Task findFile(GoogleDriveManager manager, String fileName) {
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      // Searches only text/plain files, and yields null when no file has that name.
      Task task = Tasks.call(manager.executor, new FindFileByNameCallable(manager, fileName, "text/plain"));
      Intrinsics.checkNotNullExpressionValue(task, "call(executor) {\n       \u2026l\n            }\n        }");
      return task;
   }

   // size is the file's byte size; a folder has none and gets 0.
   public static DriveFileInfo toDriveFileInfo(com.google.api.services.drive.model.File file) {
      // Times and starred stay null when the response omits them. The fields mask used by the
      // lookups requests all six values.
      return new DriveFileInfo(file.getId(), file.getName(), file.getCreatedTime(), file.getModifiedTime(), file.getSize() == null ? 0 : file.getSize().intValue(), file.getStarred());
   }

   /**
    * Creates a folder in the search space; the task yields the new folder id.
    */
   public final Task<String> createDirectory(String dirName) {
      Intrinsics.checkNotNullParameter(dirName, "dirName");
      return Tasks.call(this.executor, new CreateDirectoryCallable(this, dirName));
   }

   public final Task<DriveFileInfo> findFolder(String dirName) {
      Intrinsics.checkNotNullParameter(dirName, "dirName");
      // When no folder matches, the task yields null rather than failing.
      Task task = Tasks.call(this.executor, new FindFolderCallable(this, dirName));
      Intrinsics.checkNotNullExpressionValue(task, "call(executor) {\n       \u2026l\n            }\n        }");
      return task;
   }

   /**
    * Immutable value holding one Drive entry's metadata, compared field by field.
    */
   public static final class DriveFileInfo {
      public final String id;
      public final String name;
      public final DateTime createdTime;
      public final DateTime modifiedTime;
      public final int size;
      public final Boolean starred;

      public DriveFileInfo() {
         // Every field is null and size is 0, so it equals any other info built the same way.
         this(null, null, null, null, 0, null);
      }

      public DriveFileInfo(String id, String name, DateTime createdTime, DateTime modifiedTime, int size, Boolean starred) {
         this.id = id;
         this.name = name;
         this.createdTime = createdTime;
         this.modifiedTime = modifiedTime;
         this.size = size;
         this.starred = starred;
      }

      /**
       * A null field matches only a null field, and size is compared as an int.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof DriveFileInfo)) {
            return false;
         } else {
            DriveFileInfo info = (DriveFileInfo)other;
            if (!Intrinsics.areEqual(this.id, info.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, info.name)) {
               return false;
            } else if (!Intrinsics.areEqual(this.createdTime, info.createdTime)) {
               return false;
            } else if (!Intrinsics.areEqual(this.modifiedTime, info.modifiedTime)) {
               return false;
            } else if (this.size != info.size) {
               return false;
            } else {
               return Intrinsics.areEqual(this.starred, info.starred);
            }
         }
      }

      public int hashCode() {
         String text = this.id;
         int idHash;
         if (text == null) {
            idHash = 0;
         } else {
            idHash = text.hashCode();
         }

         text = this.name;
         int nameHash;
         if (text == null) {
            nameHash = 0;
         } else {
            nameHash = text.hashCode();
         }

         DateTime time = this.createdTime;
         int createdHash;
         if (time == null) {
            createdHash = 0;
         } else {
            createdHash = time.hashCode();
         }

         time = this.modifiedTime;
         int modifiedHash;
         if (time == null) {
            modifiedHash = 0;
         } else {
            modifiedHash = time.hashCode();
         }

         int sizeValue = this.size;
         Boolean flag = this.starred;
         int starredHash;
         if (flag == null) {
            starredHash = 0;
         } else {
            starredHash = flag.hashCode();
         }

         // Mixes the same fields that equals compares with a multiplier of 31, so equal infos hash
         // alike. With only size 5 set, the result is 5 * 31 = 155.
         return ((((idHash * 31 + nameHash) * 31 + createdHash) * 31 + modifiedHash) * 31 + sizeValue) * 31 + starredHash;
      }

      public String toString() {
         // The output is labelled GoogleDrive, not with the class name.
         return "GoogleDrive(id=" + this.id + ", name=" + this.name + ", createdTime=" + this.createdTime + ", modifiedTime=" + this.modifiedTime + ", size=" + this.size + ", starred=" + this.starred + ')';
      }
   }
}
