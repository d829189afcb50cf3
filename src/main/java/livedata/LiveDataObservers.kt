package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Runs onChanged with each non-null value the LiveData gives while the owner is active. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner) { if (it != null) onChanged(it) }
}

/** Runs onChanged with each value the LiveData gives while the owner is active, null included. */
fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, onChanged: (T?) -> Unit) {
    observe(owner) { onChanged(it) }
}
