package app.di;

import app.data.local.NoteLocalDataSource;
import app.theme.repository.NoteRepository;

/**
 * Builds the NoteRepository registered in ServicesModuleDefinition and requested by
 * PhotoViewModel. Its only input is NoteLocalDataSource.
 */
public final class SingleServiceDefinition extends b9.k_2 implements a9.p_2 {

	public static final SingleServiceDefinition instance = new SingleServiceDefinition();

	public SingleServiceDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f(it$, "it");
		final NoteLocalDataSource noteLocalDataSource = (NoteLocalDataSource) $this$single$iv.a(null, b9.y_2.a(NoteLocalDataSource.class)
			, null);
		return new NoteRepository(noteLocalDataSource);
	}
}
