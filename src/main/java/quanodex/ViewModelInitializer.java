/*
 * Resolves the EmojiSettingsViewModel through a ViewModelProvider over the store owner that
 * storeProducer returns, with a Koin factory drawn from the fragment's scope. With
 * ActivityViewModelStoreProvider as the producer, the sheet's lazy field receives the instance
 * kept in the host activity's store, which later lookups of that class there reuse.
 */
package quanodex;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import app.viewmodel.EmojiSettingsViewModel;

public final class ViewModelInitializer extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 storeProducer;

    public ViewModelInitializer(Fragment fragment, ActivityViewModelStoreProvider storeProducer) {
        super(0);
        this.fragment = fragment;
        this.storeProducer = storeProducer;
    }

    @Override
    public final Object invoke() {
        // The cast requires storeProducer to return a ViewModelOwner.
        ViewModelStoreOwner owner = ((ViewModelOwner) this.storeProducer.invoke()).getStoreOwner();
        return new ViewModelProvider(owner, GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(EmojiSettingsViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(this.fragment))).get(EmojiSettingsViewModel.class);
    }
}
