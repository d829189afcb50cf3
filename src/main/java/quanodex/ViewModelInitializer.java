package quanodex;

import a9.Function0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;

import b9.Reflection;

import app.viewmodel.EmojiSettingsViewModel;

/**
 * Builds the EmojiSettingsViewModel from the store that storeProducer supplies, once the lazy
 * value is first read.
 */
public final class ViewModelInitializer extends b9.Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 storeProducer;

    public ViewModelInitializer(Fragment fragment, ActivityViewModelStoreProvider storeProducer) {
        super(0);
        this.fragment = fragment;
        this.storeProducer = storeProducer;
    }

    @Override
    public final Object invoke() {
        return k0_2.M(this.fragment, Reflection.a(EmojiSettingsViewModel.class), this.storeProducer);
    }
}
