/*
 * Koin definition body that returns a new ThemeViewModel on each call, wrapping the
 * ThemeRepositoryImpl singleton resolved from the calling scope.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.theme.repository.ThemeRepositoryImpl;
import app.viewmodel.ThemeViewModel;

/**
 * Builds ThemeViewModel, which depends on ThemeRepositoryImpl alone. SettingsViewModel also asks
 * for that repository.
 */
public final class ViewModelSingleDepDefinition extends Lambda implements Function2 {

	public static final ViewModelSingleDepDefinition instance = new ViewModelSingleDepDefinition();

	public ViewModelSingleDepDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final Scope scope = (Scope) $this$viewModel;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// The first ThemeRepositoryImpl lookup runs SingleHandlerDefinition, which resolves
		// ConfigSource and ThemeLocalDataSource; later view models reuse that repository without
		// repeating those lookups.
		return new ThemeViewModel((ThemeRepositoryImpl) scope.get(Reflection.getOrCreateKotlinClass(ThemeRepositoryImpl.class), null, null));
	}
}
