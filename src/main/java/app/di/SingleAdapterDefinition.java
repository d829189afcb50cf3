package app.di;

import app.data.api.RetrofitFactory;
import app.data.remote.RemoteSource;

/**
 * Registered under RemoteSource in RepositoriesModuleDefinition. MapperImpl gets its RemoteSource
 * through this definition.
 */
public final class SingleAdapterDefinition extends b9.k_2 implements a9.p_2 {

	public static final SingleAdapterDefinition instance = new SingleAdapterDefinition();

	public SingleAdapterDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 it$ = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f(it$, "it");
		return new RemoteSource((RetrofitFactory) $this$single$iv.a(null, b9.y_2.a(RetrofitFactory.class), null));
	}
}
