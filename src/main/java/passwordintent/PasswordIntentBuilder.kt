package passwordintent

import android.content.Intent
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.presentation.model.PasswordType

/**
 * Puts the password screen's two extras on its intent: the theme ("theme") and the flow to run
 * ("password_type"), as PasswordActivity reads them.
 */
class PasswordIntentBuilder(private val theme: ThemeResource, private val type: PasswordType) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("theme", theme)
        intent.putExtra("password_type", type)
    }
}
