package app.drive;

import android.accounts.Account;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Preconditions;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;
import kotlin.LazyKt;

/**
 * Manages interactions with the Google Drive service, including authentication and file operations.
 *
 * This class handles the Google Sign-In flow, uploads JPEG files into a folder on Google Drive
 * and looks up the modified date of files.
 *
 * @param context The `FragmentActivity` used for the sign-in flow.
 */
public final class DriveManager {
    public final FragmentActivity context;
    public final String folderName;
    public final Lazy signInClient;
    public final ActivityResultLauncher<Intent> signInLauncher;
    public Function1<? super Exception, Unit> onSignInFailure;
    public Function0<Unit> onSignInSuccess;
    public Function1<? super Exception, Unit> onOperationFailure;
    public Function0<Unit> onOperationSuccess;
    public GoogleDriveManager driveService;

    public DriveManager(FragmentActivity aActivity) {
        super();
        this.context = aActivity;
        final String folderName = "photos";
        this.folderName = folderName;

        // builds the sign-in client that requests the e-mail and the drive.appdata scope
        final class SignInClientInitializer extends Lambda implements Function0 {
            SignInClientInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(new GoogleSignInOptions.Builder().build())
                        .requestEmail().requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata"))
                        .build();
                return GoogleSignIn.getClient(DriveManager.this.context, options);
            }
        }
        this.signInClient = LazyKt.lazy(new SignInClientInitializer());
        ActivityResultLauncher res = aActivity.registerForActivityResult((new ActivityResultContracts.StartActivityForResult()), new GoogleSignInResultCallback(this));
        this.signInLauncher = res;
        this.refreshDriveService();

    }

    /**
     * Uploads a JPEG file into the Google Drive folder with the given parent id.
     *
     * @param file The JPEG [File] to upload.
     */
    public static final void uploadJpgFile(DriveManager manager, File file, String parentId, Function1 onSuccess, Function1 onError) {
        GoogleDriveManager googleDriveManager = manager.driveService;
        if (googleDriveManager != null) {
            if (parentId == null) {
                Timber.d("internalSaveJpgFile : parentId is null");
                onError.invoke(new IllegalStateException("parentId is null"));
            } else {
                Task task = GoogleDriveManager.uploadFile(googleDriveManager, file, "image/jpeg", parentId, false, 8);

                ImageCreatedCallback onCreated = new ImageCreatedCallback(file, onSuccess);
                task.addOnSuccessListener(new SuccessCallbackWrapper(onCreated)).addOnFailureListener(new CreateFileFailureListener(onError));

            }
        }
    }

    /**
     * Deletes a JPEG file from the photos folder on Google Drive.
     */
    public final void deleteJpgFile(String fileName, Function0<Unit> onDone, Function1<? super Exception, Unit> onError) {
        GoogleDriveManager googleDriveManager = this.driveService;
        if (googleDriveManager == null) {
            return;
        }
        Task task = googleDriveManager.findFolder(this.folderName);
        DeleteJpgFileAction action = new DeleteJpgFileAction(googleDriveManager, fileName, onDone, onError);
        task.addOnSuccessListener(new SuccessCallbackWrapper(action)).addOnFailureListener(new FailureCallbackForwarder(onError));
    }

    /**
     * Looks up a file by name and reports its modified date.
     */
    public final void fetchModifiedDate(String fileName, ModifiedDateCallback success, ModifiedDateFailureCallback failure) {
        GoogleDriveManager googleDriveManager = this.driveService;
        if (googleDriveManager == null) {
            return;
        }
        Task task = GoogleDriveManager.findFile(googleDriveManager, fileName);
        FileLookupCallback lookup = new FileLookupCallback(fileName, failure, success);
        task.addOnSuccessListener(new SuccessCallbackWrapper(lookup)).addOnFailureListener(new SearchFileFailureListener(failure));
    }

    /**
     * Backs a file up into appDataFolder as text/plain under its own name, in place of an earlier
     * backup of that name.
     */
    public final void uploadFile(File file, FileCreatedCallback onCreated, Function1<? super Exception, Unit> onError) {
        GoogleDriveManager service = this.driveService;
        if (service == null) {
            return;
        }
        Task task = Tasks.call(service.executor, () -> {
            GoogleDriveManager.DriveFileInfo old = (GoogleDriveManager.DriveFileInfo) new FindFileByNameCallable(service, file.getName(), "text/plain").call();
            if (old != null) {
                service.drive.files().delete(old.id).execute();
            }
            return new UploadFileCallable(true, file, service.parentFolderId, "text/plain", service).call();
        });
        task.addOnSuccessListener(new SuccessCallbackWrapper(onCreated)).addOnFailureListener(new CreateFileFailureListener(onError));
    }

    /**
     * Downloads the backup of that name to outPath. With no such backup, onError gets a
     * FileNotFoundException.
     */
    public final void downloadFile(String fileName, String outPath, Function0<Unit> onSuccess, Function1<? super Exception, Unit> onError) {
        GoogleDriveManager service = this.driveService;
        if (service == null) {
            return;
        }
        DownloadFileAction download = new DownloadFileAction(service, outPath, fileName, onSuccess, onError);
        Task task = GoogleDriveManager.findFile(service, fileName);
        task.addOnSuccessListener(new SuccessCallbackWrapper(info -> {
            if (info == null) {
                onError.invoke(new FileNotFoundException("File " + fileName + " not found!"));
            } else {
                download.invoke(info);
            }
            return Unit.INSTANCE;
        })).addOnFailureListener(new FileRestoreListener(onError));
    }

    /**
     * Creates a Google Drive service instance using the provided account and the drive.appdata scope.
     * @param account The Google Account to use for authorization; may be null.
     * @return A new Google Drive service object.
     */
    public final Drive createDriveService(Account account) {
        FragmentActivity context = this.context;
        boolean hasScopes;

        Collection list;
        if ((list = Collections.singleton("https://www.googleapis.com/auth/drive.appdata")) == null || !list.iterator().hasNext()) {
            hasScopes = false;
        } else {
            hasScopes = true;
        }

        Preconditions.checkArgument(hasScopes);
        // OAuth2 credential for the space-separated scope list
        String str = "oauth2: " + TextUtils.join(String.valueOf(' '), list);
        GoogleAccountCredential credential = new GoogleAccountCredential(context, str);
        credential.setSelectedAccount(account);

        Drive drive = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential)
                .setApplicationName("Drive API Migration")
                .setRootUrl(System.getProperty("sosonote.drive.url", Drive.DEFAULT_ROOT_URL))
                .build();

        return drive;
    }

    /**
     * Checks if the last signed-in Google Account has granted the drive.appdata scope.
     * @return `true` if such an account is signed in, `false` otherwise.
     */
    public final boolean isSignedIn() {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(this.context);

        boolean signedIn;
        if (signedInAccount == null) {
            signedIn = false;
        } else {
            Set scopes = signedInAccount.getGrantedScopes();
            if (scopes.contains(new Scope("https://www.googleapis.com/auth/drive.appdata"))) {
                signedIn = true;
            } else {
                signedIn = false;
            }
        }

        return signedIn;
    }

    /**
     * Launches the Google Sign-In flow.
     */
    public final void requestSignIn() {
        Timber.d("Requesting sign-in");
        Intent signInIntent = ((GoogleSignInClient) this.signInClient.getValue()).getSignInIntent();
        this.signInLauncher.launch(signInIntent);
    }

    /**
     * Refreshes the instance of [GoogleDriveManager] with the latest Google Account credentials.
     */
    public final void refreshDriveService() {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(this.context);
        Drive driveService = this.createDriveService(signedInAccount == null ? null : signedInAccount.getAccount());

        this.driveService = new GoogleDriveManager(driveService);
    }
}
