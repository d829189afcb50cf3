package app.di;

import app.data.remote.RemoteSource;
import app.theme.repository.MapperImpl;

/**
 * Builds MapperImpl from RemoteSource, which SingleAdapterDefinition produces from
 * RetrofitFactory.
 */
public final class SingleMapperDefinition extends b9.k_2 implements a9.p_2 {

	public static final SingleMapperDefinition instance = new SingleMapperDefinition();

	public SingleMapperDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f(it$, "it");
		return new MapperImpl((RemoteSource) $this$single$iv.a(null, b9.y_2.a(RemoteSource.class), null));
	}
}
