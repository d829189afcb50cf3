package app.editor.main

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding

/**
 * The activity's layout binding, made on first use through the binding class's static
 * inflate(LayoutInflater), and set as the activity's content.
 */
inline fun <reified T : ViewDataBinding> ComponentActivity.viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    (T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T)
        .also { setContentView(it.root) }
}
