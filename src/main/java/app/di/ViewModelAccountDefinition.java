package app.di;

import app.theme.repository.AccountRepositoryImpl;
import app.viewmodel.AccountViewModel;

/**
 * Builds AccountViewModel, which needs only AccountRepositoryImpl, built by
 * SingleUseCaseAltDefinition.
 */
public final class ViewModelAccountDefinition extends b9.k_2 implements a9.p_2 {

	public static final ViewModelAccountDefinition instance = new ViewModelAccountDefinition();

	public ViewModelAccountDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final nd.h_2 $this$single = (nd.h_2) $this$viewModel;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single, "$this$viewModel");
		b9.j_2.f(it$, "it");
		return new AccountViewModel((AccountRepositoryImpl) $this$single.a(null, b9.y_2.a(AccountRepositoryImpl.class), null));
	}
}
