package app.di;

import app.data.local.ThemeLocalDataSource;
import app.data.remote.ConfigSource;
import app.theme.repository.ThemeRepositoryImpl;

/**
 * Builds ThemeRepositoryImpl from ConfigSource and ThemeLocalDataSource. ThemeLocalDataSource is
 * also consumed by SingleWrapperDefinition.
 */
public final class SingleHandlerDefinition extends b9.k_2 implements a9.p_2 {

	public static final SingleHandlerDefinition instance = new SingleHandlerDefinition();

	public SingleHandlerDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f(it$, "it");
		// ConfigSource is requested before ThemeLocalDataSource.
		return new ThemeRepositoryImpl((ConfigSource) $this$single$iv.a(null, b9.y_2.a(ConfigSource.class), null),
			(ThemeLocalDataSource) $this$single$iv.a(null, b9.y_2.a(ThemeLocalDataSource.class), null));
	}
}
