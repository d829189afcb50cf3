package app.di;

import app.data.local.DataSource;
import app.data.local.SharedPreferencesHolder;
import app.data.remote.CacheSource;
import app.theme.repository.QuanoDexRepository;

/**
 * Builds QuanoDexRepository. All three of its inputs are registered in
 * RepositoriesModuleDefinition.
 */
public final class SingleUseCaseDefinition extends b9.k_2 implements a9.p_2 {

	public static final SingleUseCaseDefinition instance = new SingleUseCaseDefinition();

	public SingleUseCaseDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f(it$, "it");
		// Arguments are evaluated left to right, so CacheSource is requested first, then
		// DataSource, then SharedPreferencesHolder.
		return new QuanoDexRepository((CacheSource) $this$single$iv.a(null, b9.y_2.a(CacheSource.class), null),
			(DataSource) $this$single$iv.a(null, b9.y_2.a(DataSource.class), null),
			(SharedPreferencesHolder) $this$single$iv.a(null, b9.y_2.a(SharedPreferencesHolder.class), null));
	}
}
