package com.obdarel.sosonote.presentation.view.settings

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.drive.FileCreatedCallback
import app.drive.ModifiedDateFailureCallback
import com.obdarel.sosonote.pro.R
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks whether to back the database up now; on yes it is uploaded to Drive.
 */
class BackupDialogBuilder(
    private val host: BackupRestoreActivity,
    private val presenter: BackupRestoreActivity.DialogHost
) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        confirm(host, R.string.settings_backup_confirm) {
            host.googleApiManager.uploadFile(
                host.databaseFile(), FileCreatedCallback(FileCreatedHandler(host)), CreateFileFailureHandler(host)
            )
        }
}

/**
 * Asks whether to restore the backup over the database; on yes it is downloaded from Drive.
 */
class RestoreDialogBuilder(
    private val host: BackupRestoreActivity,
    private val presenter: BackupRestoreActivity.DialogHost
) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        confirm(host, R.string.settings_restore_confirm) {
            host.googleApiManager.downloadFile(
                BackupRestoreActivity.DB_FILE_NAME, host.databaseFile().path,
                RestoreCompletedHandler(host), BackupNoFileHandler(host)
            )
        }
}

/** Asks the question; on yes the screen shows it is busy and the Drive call runs. */
private fun confirm(host: BackupRestoreActivity, messageId: Int, onYes: () -> Unit) {
    AlertDialog.Builder(host)
        .setMessage(messageId)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            host.viewModel.setLoading(true)
            onYes()
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * A backup was made: its date is shown.
 */
class FileCreatedHandler(private val host: BackupRestoreActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        Toast.makeText(host, R.string.settings_backup_done, Toast.LENGTH_SHORT).show()
        host.refreshAccount()
    }
}

/**
 * A Drive call failed: loading ends and the user is told.
 */
class CreateFileFailureHandler(private val host: BackupRestoreActivity) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        host.viewModel.setLoading(false)
        Toast.makeText(host, R.string.message_common_error, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The restore found no backup on Drive, or failed: loading ends and the user is told which.
 */
class BackupNoFileHandler(private val host: BackupRestoreActivity) : ModifiedDateFailureCallback() {
    override fun invoke(error: Exception) {
        host.viewModel.setLoading(false)
        val message = if (error is FileNotFoundException) R.string.settings_no_backup else R.string.message_common_error
        Toast.makeText(host, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The backup now stands in place of the database: the screen returns db_restored.
 */
class RestoreCompletedHandler(private val host: BackupRestoreActivity) : () -> Unit {
    override fun invoke() {
        host.viewModel.dbRestored.value = true
        host.viewModel.setLoading(false)
        Toast.makeText(host, R.string.settings_restore_done, Toast.LENGTH_SHORT).show()
    }
}
