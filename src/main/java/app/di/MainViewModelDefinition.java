/*
 * Koin definition that assembles MainViewModel by resolving each constructor argument from the
 * scope at invocation time and passing them positionally. The parameters holder is null-checked
 * but not read.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.theme.repository.AccountRepositoryImpl;
import app.theme.repository.NoteRepository;
import app.theme.repository.QuanoDexRepository;
import app.theme.repository.SettingsRepository;
import app.theme.repository.ThemeRepositoryImpl;
import app.usecase.GetQuanoDexGroupsUseCase;
import app.usecase.GetSelectedDayEmojisUseCase;
import app.usecase.RateAppUseCase;
import app.viewmodel.MainViewModel;

/**
 * Builds MainViewModel from its three use cases and five repositories.
 */
public final class MainViewModelDefinition extends Lambda implements Function2 {

	public static final MainViewModelDefinition instance = new MainViewModelDefinition();

	public MainViewModelDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final Scope scope = (Scope) $this$viewModel;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Arguments are resolved in the constructor's parameter order, so reordering that
		// constructor means reordering these calls. AccountRepositoryImpl and ThemeRepositoryImpl
		// are looked up by their concrete classes, so they must be registered under those types
		// and not only under an interface. Each lookup uses the default binding with no qualifier.
		// If any of the eight is missing, Koin throws and no view model is made.
		return new MainViewModel((RateAppUseCase) scope.get(Reflection.getOrCreateKotlinClass(RateAppUseCase.class), null, null),
			(GetSelectedDayEmojisUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSelectedDayEmojisUseCase.class), null, null),
			(GetQuanoDexGroupsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetQuanoDexGroupsUseCase.class), null, null),
			(AccountRepositoryImpl) scope.get(Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, null),
			(NoteRepository) scope.get(Reflection.getOrCreateKotlinClass(NoteRepository.class), null, null),
			(ThemeRepositoryImpl) scope.get(Reflection.getOrCreateKotlinClass(ThemeRepositoryImpl.class), null, null),
			(QuanoDexRepository) scope.get(Reflection.getOrCreateKotlinClass(QuanoDexRepository.class), null, null),
			(SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
	}
}
