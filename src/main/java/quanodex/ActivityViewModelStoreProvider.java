/*
 * Builds a Koin ViewModelOwner that uses the fragment's host activity as both store owner and
 * state owner, which places view models in the activity's store.
 */
package quanodex;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ActivityViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws if the fragment is not attached.
        FragmentActivity activity = this.fragment.requireActivity();
        return new ViewModelOwner(activity, activity);
    }
}
