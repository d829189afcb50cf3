package app.di;

import app.data.local.ThemeLocalDataSource;
import app.data.local.ThemeSettingsSource;

/**
 * Produces the ThemeSettingsSource registered in RepositoriesModuleDefinition, which
 * SettingsRepository is built from.
 */
public final class SingleWrapperDefinition extends b9.k_2 implements a9.p_2 {

	public static final SingleWrapperDefinition instance = new SingleWrapperDefinition();

	public SingleWrapperDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f(it$, "it");
		// The ThemeLocalDataSource comes from the same module's own registration.
		return new ThemeSettingsSource((ThemeLocalDataSource) $this$single$iv.a(null, b9.y_2.a(ThemeLocalDataSource.class), null));
	}
}
