/*
 * Coroutine body that switches SettingsViewModel to a built-in theme by name. It queues an
 * asynchronous Realm transaction to store the choice and looks the theme up in the theme
 * repository. It updates the selected name and changed flag at once, without waiting for the
 * transaction. Unless skipApply is set, it then applies the theme's resource. It never suspends.
 */
package app.viewmodel;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.data.local.SetBasicThemeTransaction;
import app.data.local.ThemeSettingsSource;
import app.realm.RealmTransactions;
import app.realm.TransactionCallbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.domain.model.Theme;
import com.obdarel.sosonote.domain.model.ThemeKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.obdarel.sosonote.presentation.viewmodel.SettingsViewModel$setBasicTheme$1",
        f = "SettingsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetBasicThemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;
    public final String themeName;
    // When true, the choice is stored and published but not applied.
    public final boolean skipApply;

    public SetBasicThemeCoroutine(SettingsViewModel viewModel, String themeName, boolean skipApply, Continuation<? super SetBasicThemeCoroutine> cont) {
        super(2, (Continuation) cont);
        this.viewModel = viewModel;
        this.themeName = themeName;
        this.skipApply = skipApply;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new SetBasicThemeCoroutine(this.viewModel, this.themeName, this.skipApply, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetBasicThemeCoroutine) (Object) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ThemeSettingsSource source = viewModel.settingsRepository.themeSettingsSource;
        // The listener installs no callbacks, so nothing runs when the transaction finishes. The
        // task is kept in the view model's jobs list.
        viewModel.jobs.add(RealmTransactions.executeAsync(new SetBasicThemeTransaction(source, this.themeName), SetBasicThemeListener.INSTANCE));
        Theme theme = viewModel.themeRepository.getTheme(this.themeName);
        // A name the repository does not know gives a null theme and so a null resource, which is
        // still passed to setTheme when skipApply is false.
        ThemeResource resource = theme != null ? ThemeKt.toResource(theme) : null;
        // Published even when the lookup found nothing. For a name with no stored theme,
        // selectedThemeName still shows that name and changedTheme becomes true.
        viewModel.selectedThemeName.setValue(this.themeName);
        viewModel.changedTheme.setValue(Boolean.TRUE);
        // With skipApply true, selectedThemeName and changedTheme still update, but setTheme is not
        // called.
        if (!this.skipApply) {
            viewModel.setTheme(resource);
        }

        return Unit.INSTANCE;
    }

    // Stateless listener shared through INSTANCE. It only checks its argument for null and
    // configures nothing.
    public static final class SetBasicThemeListener extends Lambda implements Function1 {
        public static final SetBasicThemeListener INSTANCE = new SetBasicThemeListener();

        public SetBasicThemeListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object setBasicTheme) {
            Intrinsics.checkNotNullParameter((TransactionCallbacks) setBasicTheme, "$this$setBasicTheme");
            return Unit.INSTANCE;
        }
    }
}
