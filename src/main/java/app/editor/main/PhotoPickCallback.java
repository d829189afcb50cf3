/*
 * Handles the image a MainFragment gets back from the gallery. It decodes the URI, scales the
 * bitmap so its longer side is 2048 px, and writes it to the cache under a timestamp name. The
 * cached file then goes to the Drive service, which looks up the folder and, on success, passes
 * the file to a PhotoUploadCallback along with the fragment's note-saving and error handlers. The
 * editor's loading flag is turned on at the start and cleared here only when no cache file could
 * be made.
 */
package app.editor.main;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.drive.DriveManager;
import app.drive.FileRestoreListener;
import app.drive.FolderFindListener;
import app.drive.GoogleDriveManager;
import app.drive.PhotoUploadCallback;
import app.media.BitmapDecoder;
import app.util.ViewExtensionsKt;
import app.viewmodel.PasswordGuardViewModel;

import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPickCallback implements ActivityResultCallback<Uri> {
    public final MainFragment owner;

    public PhotoPickCallback(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public final void onActivityResult(Uri imageUri) {
        MainFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null URI is only reported to Crashlytics. The loading flag is never set, and nothing
        // else changes.
        if (imageUri == null) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("[PHOTO] gallery uri is null"));
        } else {
            Context context = this$0.getContext();
            // When the fragment has no context, nothing happens.
            if (context != null) {
                this$0.getEditorViewModel().setLoading(true);
                // The name is year, month, day, an underscore, then hours, minutes, seconds and
                // milliseconds, so cached names sort by time.
                String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
                Intrinsics.checkNotNullExpressionValue(imageFileName, "SimpleDateFormat(\"yyyyMM\u2026HmmssSSS\").format(Date())");
                // Starts as the width for the landscape case and is reused as the width below.
                int boundSize = 2048;
                ContentResolver resolver = context.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(resolver, "contentResolver");
                Bitmap bitmap = BitmapDecoder.decode(resolver, imageUri);
                Bitmap bitmap2;
                if (bitmap == null) {
                    bitmap2 = null;
                } else {
                    // Scale so that the longer side is 2048 px
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    // For example, 4000x3000 scales to 2048x1536 and 3000x4000 scales to
                    // 1536x2048. A square image takes the else branch and becomes 2048x2048.
                    // Smaller images are scaled up, and integer division drops any fraction.
                    if (imageWidth > imageHeight) {
                        imageHeight = (imageHeight * 2048) / imageWidth;
                    } else {
                        boundSize = (imageWidth * 2048) / imageHeight;
                        imageHeight = 2048;
                    }
                    // Filtering is off, so pixels are sampled without smoothing.
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, boundSize, imageHeight, false);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                }
                File file;
                try {
                    // Any exception while saving is recorded and treated the same as having no
                    // file.
                    file = bitmap2 != null ? ViewExtensionsKt.saveImageToCache(context, bitmap2, imageFileName) : null;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("[PHOTO] saveImgToCache error: " + e, e));
                    file = null;
                }
                if (file != null) {
                    DriveManager driveManager = this$0.googleApiManager;
                    if (driveManager == null) {
                        // A googleApiManager that was never set throws
                        // UninitializedPropertyAccessException here.
                        Intrinsics.throwUninitializedPropertyAccessException("googleApiManager");
                        throw null;
                    }
                    MainFragment.SaveNoteHandler noteSaver = new MainFragment.SaveNoteHandler(this$0);
                    MainFragment.PhotoSaveErrorHandler fileSaveErrorHandler = new MainFragment.PhotoSaveErrorHandler(this$0);
                    GoogleDriveManager service = driveManager.driveService;
                    // The folder lookup and upload start only when the manager has a Drive
                    // service.
                    if (service != null) {
                        Task folderTask = service.findFolder(driveManager.folderName);
                        PhotoUploadCallback uploadCallback = new PhotoUploadCallback(service, driveManager, file, noteSaver, fileSaveErrorHandler);
                        // A successful folder lookup reaches the upload callback through
                        // FileRestoreListener, and a failed lookup goes to the photo save error
                        // handler.
                        folderTask.addOnSuccessListener(new FileRestoreListener(uploadCallback)).addOnFailureListener(new FolderFindListener(fileSaveErrorHandler));
                    }
                } else {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("[PHOTO] cacheFile is null"));
                    // This resets the picking flag and the loading flag so the editor leaves its
                    // busy state.
                    this$0.getPasswordGuardViewModel().isPickingPhoto = false;
                    this$0.getEditorViewModel().setLoading(false);
                }
            }
        }
    }
}
