package app.di;

import app.data.local.SharedPreferencesHolder;
import app.theme.repository.AccountRepositoryImpl;

/**
 * Builds AccountRepositoryImpl from SharedPreferencesHolder alone. Five view models request this
 * class.
 */
public final class SingleUseCaseAltDefinition extends b9.k_2 implements a9.p_2 {

	public static final SingleUseCaseAltDefinition instance = new SingleUseCaseAltDefinition();

	public SingleUseCaseAltDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f(it$, "it");
		return new AccountRepositoryImpl((SharedPreferencesHolder) $this$single$iv.a(null, b9.y_2.a(SharedPreferencesHolder.class), null));
	}
}
