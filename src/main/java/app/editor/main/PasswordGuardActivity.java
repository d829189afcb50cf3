/*
 * Base activity that asks for the password again when it resumes after a pause it did not cause
 * itself. The PasswordGuardViewModel comes from Koin and is created lazily. The paused and
 * in-transition flags, along with the view model's passwordIgnored flag, survive recreation
 * through the saved state bundle. onPause records whether the pause counts, and onResume then
 * opens PasswordActivity for result when the view model says to verify. Subclasses supply the
 * theme for the password screen.
 */
package app.editor.main;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import app.viewmodel.PasswordGuardViewModel;

import com.obdarel.sosonote.data.source.model.DefaultValueKt;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.presentation.model.PasswordType;
import com.obdarel.sosonote.presentation.view.password.PasswordActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import passwordintent.PasswordIntentBuilder;

public abstract class PasswordGuardActivity extends PortraitActivity {
    /**
     * This may return null, in which case launchPasswordCheck falls back to the default theme
     * resource.
     */
    public abstract ThemeResource getCurrentTheme();
    
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must not race across threads.
     * Here it is read from lifecycle callbacks.
     */
    public final Lazy viewModel$delegate;
    
    /**
     * True after a pause that was not started by launchPasswordCheck.
     */
    public boolean wasPaused;
    
    /**
     * Set just before opening the password screen, so the pause this causes is not counted.
     */
    public boolean inTransition;
    
    public PasswordGuardActivity() {
        final ComponentCallbacks callbacks = this;
        // Wraps this activity as a ViewModelOwner. The cast holds because AppCompatActivity is a
        // ViewModelStoreOwner, and the registry owner is passed when the activity provides one.
        final Function0 ownerProducer = new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) callbacks;
                SavedStateRegistryOwner registryOwner = callbacks instanceof SavedStateRegistryOwner
                    ? (SavedStateRegistryOwner) callbacks
                    : null;
                Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
                ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
                return new ViewModelOwner(storeOwner, registryOwner);
            }
        };
        this.viewModel$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new Function0() {
                @Override
                public final Object invoke() {
                    ViewModelStoreOwner owner = ((ViewModelOwner) ownerProducer.invoke()).getStoreOwner();
                    // The provider uses a Koin factory bound to this activity's Koin scope.
                    // Because the ViewModelStore outlives configuration changes, the same view
                    // model comes back after rotation.
                    return new ViewModelProvider(owner, GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(PasswordGuardViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(callbacks))).get(PasswordGuardViewModel.class);
                }
            }
        );
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on recreation, and the keys must match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            this.wasPaused = savedInstanceState.getBoolean("key_activity_paused");
            this.inTransition = savedInstanceState.getBoolean("key_activity_transition");
            ((PasswordGuardViewModel)this.viewModel$delegate.getValue()).passwordIgnored =
                savedInstanceState.getBoolean("key_password_ignored");
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // For example, launchPasswordCheck sets inTransition to true, so the pause it triggers
        // gives wasPaused false and clears inTransition. Coming back from PasswordActivity
        // therefore does not ask again, while a pause from leaving the app gives wasPaused true.
        this.wasPaused = !this.inTransition;
        this.inTransition = false;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Because && short-circuits, shouldVerify is consulted only after a counted pause.
        if (
            this.wasPaused &&
            ((PasswordGuardViewModel)this.viewModel$delegate.getValue()).shouldVerify()
        ) {
            launchPasswordCheck();
        }
    }
    
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putBoolean("key_activity_paused", this.wasPaused);
        outState.putBoolean("key_activity_transition", this.inTransition);
        outState.putBoolean("key_password_ignored", ((PasswordGuardViewModel)this.viewModel$delegate.getValue()).
            passwordIgnored);
    }
    
    /** The password guard's view model. */
    public final PasswordGuardViewModel getPasswordViewModel() {
        return (PasswordGuardViewModel) this.viewModel$delegate.getValue();
    }

    public final void launchPasswordCheck() {
        ThemeResource theme = getCurrentTheme();
        if (theme == null) {
            theme = DefaultValueKt.getDefaultThemeResource();
        }
        PasswordType type = PasswordType.VERIFY;
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(type, "type");
        // This is set before startActivityForResult so that the onPause that follows leaves
        // wasPaused false.
        this.inTransition = true;
        Function1<Intent, Unit> extras = new PasswordIntentBuilder(theme, type);
        Intent intent = new Intent(this, PasswordActivity.class);
        extras.invoke(intent);
        // Request code 3002 identifies this launch when the result comes back.
        startActivityForResult(intent, 3002, null);
        // Passing 0 and 0 turns off the enter and exit animations.
        overridePendingTransition(0, 0);
    }
}
