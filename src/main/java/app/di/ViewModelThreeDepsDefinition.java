/*
 * Koin definition body that builds SettingsViewModel from three singleton lookups, resolved in
 * constructor order: AccountRepositoryImpl, then ThemeRepositoryImpl, then SettingsRepository.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.theme.repository.AccountRepositoryImpl;
import app.theme.repository.SettingsRepository;
import app.theme.repository.ThemeRepositoryImpl;
import app.viewmodel.SettingsViewModel;

/**
 * Builds SettingsViewModel from AccountRepositoryImpl, ThemeRepositoryImpl and SettingsRepository,
 * all three registered by ServicesModuleDefinition.
 */
public final class ViewModelThreeDepsDefinition extends Lambda implements Function2 {

	/**
	 * Stateless shared instance used as the Factory body for SettingsViewModel in
	 * ViewModelsModuleDefinition.
	 */
	public static final ViewModelThreeDepsDefinition instance = new ViewModelThreeDepsDefinition();

	public ViewModelThreeDepsDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final Scope scope = (Scope) $this$viewModel;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Example: if no repository exists yet, one call creates AccountRepositoryImpl from
		// SharedPreferencesHolder, then ThemeRepositoryImpl from ConfigSource and
		// ThemeLocalDataSource, then SettingsRepository from ThemeSettingsSource, which reuses
		// that same ThemeLocalDataSource.
		return new SettingsViewModel(
			(AccountRepositoryImpl) scope.get(Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, null),
			(ThemeRepositoryImpl) scope.get(Reflection.getOrCreateKotlinClass(ThemeRepositoryImpl.class), null, null),
			(SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null)
		);
	}
}
