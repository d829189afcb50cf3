@file:JvmName("LiveDataExtensions")

package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Runs onChanged with each value the LiveData gives while the owner is active. */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observe(owner) { onChanged(it) }
}
