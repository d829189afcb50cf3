package app.di;

import app.theme.repository.NoteRepository;
import app.viewmodel.PhotoViewModel;

/**
 * Builds PhotoViewModel, which depends on NoteRepository rather than on any theme or account
 * repository.
 */
public final class ViewModelRepoDefinition extends b9.k_2 implements a9.p_2 {

	public static final ViewModelRepoDefinition instance = new ViewModelRepoDefinition();

	public ViewModelRepoDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final nd.h_2 $this$single = (nd.h_2) $this$viewModel;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single, "$this$viewModel");
		b9.j_2.f(it$, "it");
		return new PhotoViewModel((NoteRepository) $this$single.a(null, b9.y_2.a(NoteRepository.class), null));
	}
}
