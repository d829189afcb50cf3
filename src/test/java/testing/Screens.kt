package testing

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The data binding of the activity's content view. */
fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
    DataBindingUtil.getBinding((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!

/** Builds the activity the caller last started for a result, from that intent. */
fun <T : Activity> startedBy(caller: Activity, type: Class<T>): Pair<Intent, T> {
    val intent = shadowOf(caller).nextStartedActivityForResult.intent
    return intent to Robolectric.buildActivity(type, intent).setup().get()
}
