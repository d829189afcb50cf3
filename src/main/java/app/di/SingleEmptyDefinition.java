package app.di;

import app.theme.repository.EmptyService;

/**
 * Uses nothing from its arguments. EmptyService takes no constructor inputs, and a new one is
 * built on each call.
 */
public final class SingleEmptyDefinition extends b9.k_2 implements a9.p_2 {

	public static final SingleEmptyDefinition instance = new SingleEmptyDefinition();

	public SingleEmptyDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		b9.j_2.f((nd.h_2) $this$single, "$this$single");
		b9.j_2.f((kd.a_2) it, "it");
		return new EmptyService();
	}
}
