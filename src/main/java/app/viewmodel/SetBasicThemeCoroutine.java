package app.viewmodel;

import a8.v0;

import a9.Function1;
import a9.Function2;
import app.data.local.SetBasicThemeTransaction;
import app.data.local.ThemeSettingsSource;
import app.realm.RealmTransactions;
import app.realm.TransactionCallbacks;

import b9.Intrinsics;
import b9.Lambda;

import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.domain.model.Theme;
import com.obdarel.sosonote.domain.model.ThemeKt;

import n8.Unit;
import s8.Continuation;
import u8.DebugMetadata;
import u8.SuspendLambda;

@DebugMetadata(
        c = "com.obdarel.sosonote.presentation.viewmodel.SettingsViewModel$setBasicTheme$1",
        f = "SettingsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetBasicThemeCoroutine extends SuspendLambda implements Function2 {

    public final SettingsViewModel viewModel;
    public final String themeName;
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
        return ((SetBasicThemeCoroutine) (Object) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v0.B(result);
        ThemeSettingsSource source = viewModel.settingsRepository.themeSettingsSource;
        // The write runs asynchronously and its handle goes into jobs so it can be cancelled. The
        // steps below do not wait for it to finish.
        viewModel.jobs.add(RealmTransactions.executeAsync(new SetBasicThemeTransaction(source, this.themeName), SetBasicThemeListener.INSTANCE));
        Theme theme = viewModel.themeRepository.getTheme(this.themeName);
        // A name that themeRepository does not know gives a null resource.
        ThemeResource resource = theme != null ? ThemeKt.toResource(theme) : null;
        viewModel.themeName.j(this.themeName);
        viewModel.themeApplied.j(Boolean.TRUE);
        // With skipApply true, themeName and themeApplied still update, but setTheme is not
        // called.
        if (!this.skipApply) {
            viewModel.setTheme(resource);
        }

        return Unit.a;
    }

    // Registers no callbacks. It only checks that the receiver is not null.
    public static final class SetBasicThemeListener extends Lambda implements Function1 {
        public static final SetBasicThemeListener INSTANCE = new SetBasicThemeListener();

        public SetBasicThemeListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object setBasicTheme) {
            Intrinsics.f((TransactionCallbacks) setBasicTheme, "$this$setBasicTheme");
            return Unit.a;
        }
    }
}
