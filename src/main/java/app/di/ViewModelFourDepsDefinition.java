/*
 * Koin definition body that builds FontViewModel from four scope lookups:
 * GetCustomFontListUseCase, SettingsUseCaseFactory, SaveCustomFontUseCase and
 * AccountRepositoryImpl, resolved left to right in constructor order.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.theme.repository.AccountRepositoryImpl;
import app.usecase.GetCustomFontListUseCase;
import app.usecase.SaveCustomFontUseCase;
import app.usecase.SettingsUseCaseFactory;
import app.viewmodel.FontViewModel;

public final class ViewModelFourDepsDefinition extends Lambda implements Function2 {

	/**
	 * Stateless shared instance that ViewModelsModuleDefinition uses for the FontViewModel
	 * factory.
	 */
	public static final ViewModelFourDepsDefinition instance = new ViewModelFourDepsDefinition();

	public ViewModelFourDepsDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final Scope scope = (Scope) $this$viewModel;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Each lookup passes no qualifier, so each type must be bound without one; if a lookup
		// fails, the later arguments are never resolved and no FontViewModel is created.
		return new FontViewModel((GetCustomFontListUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetCustomFontListUseCase.class), null, null),
			(SettingsUseCaseFactory) scope.get(Reflection.getOrCreateKotlinClass(SettingsUseCaseFactory.class), null, null),
			(SaveCustomFontUseCase) scope.get(Reflection.getOrCreateKotlinClass(SaveCustomFontUseCase.class), null, null),
			(AccountRepositoryImpl) scope.get(Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, null));
	}
}
