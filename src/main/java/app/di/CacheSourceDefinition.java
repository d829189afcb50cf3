/*
 * Koin definition that answers a request for CacheSource by resolving the registered
 * RetrofitFactory from the scope and wrapping it in a new instance. The parameters holder is
 * null-checked and otherwise not read.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.api.RetrofitFactory;
import app.data.remote.CacheSource;

/**
 * Builds CacheSource on the content server service.
 */
public final class CacheSourceDefinition extends Lambda implements Function2 {

	public static final CacheSourceDefinition instance = new CacheSourceDefinition();

	public CacheSourceDefinition() {
		// Arity 2 matches a Definition's scope receiver plus its parameters holder.
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		return new CacheSource((RetrofitFactory) scope.get(Reflection.getOrCreateKotlinClass(RetrofitFactory.class), null, null));
	}
}
