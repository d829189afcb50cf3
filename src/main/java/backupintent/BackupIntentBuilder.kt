package backupintent

import android.content.Intent
import com.obdarel.sosonote.data.source.model.ThemeResource

/**
 * Puts the extras the backup and restore screen reads into its intent: the theme.
 */
class BackupIntentBuilder(private val theme: ThemeResource) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("theme", theme)
    }
}
