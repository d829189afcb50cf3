package app.di;

import app.theme.repository.AccountRepositoryImpl;
import app.theme.repository.SettingsRepository;
import app.theme.repository.ThemeRepositoryImpl;
import app.viewmodel.ThreeDepViewModel;

/**
 * Builds ThreeDepViewModel from AccountRepositoryImpl, ThemeRepositoryImpl and SettingsRepository,
 * all three registered by ServicesModuleDefinition.
 */
public final class ViewModelThreeDepsDefinition extends b9.k_2 implements a9.p_2 {

	public static final ViewModelThreeDepsDefinition instance = new ViewModelThreeDepsDefinition();

	public ViewModelThreeDepsDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final nd.h_2 $this$single = (nd.h_2) $this$viewModel;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single, "$this$viewModel");
		b9.j_2.f(it$, "it");
		// Java evaluates arguments left to right, so the three lookups run in constructor order.
		return new ThreeDepViewModel(
			(AccountRepositoryImpl) $this$single.a(null, b9.y_2.a(AccountRepositoryImpl.class), null),
			(ThemeRepositoryImpl) $this$single.a(null, b9.y_2.a(ThemeRepositoryImpl.class), null),
			(SettingsRepository) $this$single.a(null, b9.y_2.a(SettingsRepository.class), null)
		);
	}
}
