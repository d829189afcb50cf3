/*
 * Runs the backup and restore screen: it builds a GoogleApiManager whose callbacks all receive
 * this activity, binds the layout to BackupRestoreViewModel, and tints the status bar from the
 * theme. Each backupAvailable event checks whether a Google account is signed in. When one is, it
 * marks backup as available and searches Drive for the backup file. On back navigation the view
 * model's dbRestored flag is turned into a result for the caller.
 */
package com.obdarel.sosonote.view.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import backup.AccountSelectCallback
import backup.CancelCallback
import backup.ConnectionCallback
import backup.DriveDownloadCallback
import backup.DriveUploadCallback
import backup.GoogleSignInCallback
import backup.PermissionCallback
import backup.ReAuthCallback
import backup.SignInResultCallback
import backup.SignOutCallback
import base.BaseActivity
import color.toColor
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.obdarel.sosonote.pro.R
import com.obdarel.sosonote.shared.data.model.ThemeResource
import databinding.BackupRestoreBinding
import drive.GoogleApiManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.statusBarMode
import util.observeEvent
import util.observeNotNull
import util.setStatusBar
import viewmodel.BackupRestoreViewModel

class BackupRestoreActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private val viewModel: BackupRestoreViewModel by viewModel()

    private lateinit var googleApiManager: GoogleApiManager
    private lateinit var binding: BackupRestoreBinding
    private lateinit var theme: ThemeResource

    inner class BackupClickHandler

    override fun currentTheme(): ThemeResource? = viewModel.theme.value

    override fun onBackPressed() {
        // A result is set only after a restore. In every other case the caller gets the default
        // cancelled result with no extras.
        if (viewModel.dbRestored.value == true) {
            val intent = Intent().apply { putExtra("db_restored", true) }
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The sign-in result callback also receives the manager itself through this@apply. The
        // other callbacks get only the activity.
        googleApiManager = GoogleApiManager(activity = this).apply {
            signInResult = SignInResultCallback(manager = this@apply, activity = this@BackupRestoreActivity)
            signOut = SignOutCallback(this@BackupRestoreActivity)
            accountSelect = AccountSelectCallback(this@BackupRestoreActivity)
            permission = PermissionCallback(this@BackupRestoreActivity)
            connection = ConnectionCallback(this@BackupRestoreActivity)
            googleSignIn = GoogleSignInCallback(this@BackupRestoreActivity)
            reAuth = ReAuthCallback(this@BackupRestoreActivity)
            driveUpload = DriveUploadCallback(this@BackupRestoreActivity)
            driveDownload = DriveDownloadCallback(this@BackupRestoreActivity)
            cancel = CancelCallback(this@BackupRestoreActivity)
        }

        // The !! throws if the caller did not supply the "theme" extra, so every launcher must
        // pass one.
        theme = intent.getParcelableExtra<ThemeResource>("theme")!!

        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView<BackupRestoreBinding>(this, R.layout.activity_backup_restore).apply {
            this.lifecycleOwner = this@BackupRestoreActivity
            // The layout's bindings read from this view model, and lifecycleOwner lets them
            // refresh as its LiveData changes.
            this.viewModel = this@BackupRestoreActivity.viewModel
            this.clickHandler = BackupClickHandler()
        }

        // The theme is pushed into the view model before the observer below is registered, so
        // currentTheme() and the status-bar colour both come from one source.
        viewModel.setTheme(theme)
        viewModel.theme.observeNotNull(this) {
            setStatusBar(it.colors.background.toColor(), it.statusBarMode())
        }

        viewModel.backupAvailable.observeEvent(this) {
            // Only look for the backup file when a Google account is signed in
            val signedIn = GoogleSignIn.getLastSignedInAccount(googleApiManager.context) != null
            // The sign-in check uses the manager's context, so googleApiManager must already be
            // assigned, which happens earlier in onCreate.
            if (signedIn) {
                viewModel.setBackupAvailable(true)
                googleApiManager.findBackupFile("sosonote.realm")
            } else {
                viewModel.setBackupAvailable(false)
            }
        }
    }
}
