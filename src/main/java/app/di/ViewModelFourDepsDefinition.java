package app.di;

import app.theme.repository.AccountRepositoryImpl;
import app.usecase.GetCustomFontListUseCase;
import app.usecase.SaveCustomFontUseCase;
import app.usecase.SettingsUseCaseFactory;
import app.viewmodel.FontViewModel;

/**
 * Builds FontViewModel. Three of its four inputs are use-case classes; the fourth is the shared
 * AccountRepositoryImpl.
 */
public final class ViewModelFourDepsDefinition extends b9.k_2 implements a9.p_2 {

	public static final ViewModelFourDepsDefinition instance = new ViewModelFourDepsDefinition();

	public ViewModelFourDepsDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final nd.h_2 $this$single = (nd.h_2) $this$viewModel;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single, "$this$viewModel");
		b9.j_2.f(it$, "it");
		// Lookups run in constructor order, and an exception in one stops the later ones from
		// running.
		return new FontViewModel((GetCustomFontListUseCase) $this$single.a(null, b9.y_2.a(GetCustomFontListUseCase.class), null),
			(SettingsUseCaseFactory) $this$single.a(null, b9.y_2.a(SettingsUseCaseFactory.class), null),
			(SaveCustomFontUseCase) $this$single.a(null, b9.y_2.a(SaveCustomFontUseCase.class), null),
			(AccountRepositoryImpl) $this$single.a(null, b9.y_2.a(AccountRepositoryImpl.class), null));
	}
}
