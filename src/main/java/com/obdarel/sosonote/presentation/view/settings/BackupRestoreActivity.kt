/*
 * Shows whether a Google account is signed in and when the database was last backed up to Drive,
 * and tells the caller when a restore happened. onCreate builds the DriveManager with its
 * callbacks, binds the layout to the AccountViewModel with a DialogHost as presenter, and then
 * calls refreshAccount. The backup dialogs and Drive handlers work through the same view model,
 * setting its loading, lastBackupDate and dbRestored values.
 */
package com.obdarel.sosonote.presentation.view.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import ui.StatusBar
import app.binding.SettingsBinding
import app.drive.DriveManager
import app.drive.ModifiedDateCallback
import app.drive.ModifiedDateFailureCallback
import app.editor.main.PasswordGuardActivity
import app.viewmodel.AccountViewModel
import android.graphics.Color
import com.obdarel.sosonote.pro.R
import com.obdarel.sosonote.data.source.model.ThemeResource
import java.io.File
import java.text.DateFormat
import java.util.Date
import livedata.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackupRestoreActivity : PasswordGuardActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        /** The database file, kept on Drive under the same name. */
        const val DB_FILE_NAME = "default.realm"
    }

    val viewModel: AccountViewModel by viewModel()

    lateinit var googleApiManager: DriveManager
    private lateinit var binding: SettingsBinding
    private lateinit var theme: ThemeResource

    /**
     * The layout's presenter; it only carries the activity, in the field `this$0`.
     */
    class DialogHost(@JvmField val `this$0`: BackupRestoreActivity)

    override fun getCurrentTheme(): ThemeResource? = viewModel.theme.value

    /**
     * A restore reaches the caller only through this result. RESULT_OK with db_restored true is
     * set just after a restore; otherwise no result is set here.
     */
    override fun onBackPressed() {
        if (viewModel.dbRestored.value == true) {
            val intent = Intent().apply { putExtra("db_restored", true) }
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every callback is attached here, before the check below can look for the backup.
        googleApiManager = DriveManager(this).apply {
            onSignInSuccess = { refreshAccount() }
            // Sign-in failures reuse the Drive failure handler, so loading ends and the common
            // error toast shows.
            onSignInFailure = { CreateFileFailureHandler(this@BackupRestoreActivity).invoke(it) }
            // After a Drive operation the account state and backup date are read again.
            onOperationSuccess = { refreshDriveService(); refreshAccount() }
            onOperationFailure = { CreateFileFailureHandler(this@BackupRestoreActivity).invoke(it) }
        }

        // The theme extra is required: `!!` throws when the caller passed none.
        theme = intent.getParcelableExtra<ThemeResource>("theme")!!

        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView<SettingsBinding>(this, R.layout.activity_backup_restore).apply {
            this.lifecycleOwner = this@BackupRestoreActivity
            setViewModel(this@BackupRestoreActivity.viewModel)
            setPresenter(DialogHost(this@BackupRestoreActivity))
        }

        viewModel.setTheme(theme)
        // The status bar follows each non-null theme, with its icon shade chosen by
        // StatusBar.isLight.
        viewModel.theme.observeNonNull(this) {
            StatusBar.setColor(this, Color.parseColor(it.colors.background), StatusBar.isLight(it))
        }

        // This runs last because it reads googleApiManager, a lateinit that would throw if it were
        // still unset.
        refreshAccount()
    }

    /** The database file that is backed up and restored. */
    fun databaseFile(): File = File(filesDir, DB_FILE_NAME)

    /**
     * Shows whether a Google account is signed in and, when one is, the date of its last backup.
     */
    fun refreshAccount() {
        // Only look for the backup file when a Google account is signed in
        val signedIn = googleApiManager.isSignedIn()
        viewModel.signedIn.value = signedIn
        if (signedIn) {
            // Loading stays on until one of the two callbacks below ends it.
            viewModel.setLoading(true)
            googleApiManager.fetchModifiedDate(DB_FILE_NAME, object : ModifiedDateCallback() {
                override fun invoke(date: Date) {
                    // The date is shown in the default locale's date-and-time format.
                    viewModel.lastBackupDate.value = DateFormat.getDateTimeInstance().format(date)
                    viewModel.setLoading(false)
                }
            }, object : ModifiedDateFailureCallback() {
                override fun invoke(error: Exception) {
                    // Any failed lookup leaves no date shown.
                    viewModel.lastBackupDate.value = null
                    viewModel.setLoading(false)
                }
            })
        } else {
            viewModel.lastBackupDate.value = null
            viewModel.setLoading(false)
        }
    }
}
