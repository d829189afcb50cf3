package app.di;

import app.theme.repository.ThemeRepositoryImpl;
import app.viewmodel.ThemeViewModel;

/**
 * Builds ThemeViewModel, which depends on ThemeRepositoryImpl alone. ThreeDepViewModel also asks
 * for that repository.
 */
public final class ViewModelSingleDepDefinition extends b9.k_2 implements a9.p_2 {

	public static final ViewModelSingleDepDefinition instance = new ViewModelSingleDepDefinition();

	public ViewModelSingleDepDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final nd.h_2 $this$single = (nd.h_2) $this$viewModel;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single, "$this$viewModel");
		b9.j_2.f(it$, "it");
		return new ThemeViewModel((ThemeRepositoryImpl) $this$single.a(null, b9.y_2.a(ThemeRepositoryImpl.class), null));
	}
}
