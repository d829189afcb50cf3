package app.di;

import app.data.local.ThemeSettingsSource;
import app.theme.repository.SettingsRepository;

/**
 * Builds SettingsRepository from ThemeSettingsSource, which is itself built from
 * ThemeLocalDataSource by SingleWrapperDefinition.
 */
public final class SingleDepUseCaseDefinition extends b9.k_2 implements a9.p_2 {

	public static final SingleDepUseCaseDefinition instance = new SingleDepUseCaseDefinition();

	public SingleDepUseCaseDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f(it$, "it");
		return new SettingsRepository((ThemeSettingsSource) $this$single$iv.a(null, b9.y_2.a(ThemeSettingsSource.class), null));
	}
}
