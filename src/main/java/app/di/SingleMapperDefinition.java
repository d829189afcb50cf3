/*
 * Koin definition body that wraps the scope's RemoteSource in a new MapperImpl;
 * ServicesModuleDefinition uses it as the singleton factory for MapperImpl.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.data.remote.RemoteSource;
import app.theme.repository.MapperImpl;

public final class SingleMapperDefinition extends Lambda implements Function2 {

	public static final SingleMapperDefinition instance = new SingleMapperDefinition();

	public SingleMapperDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Both extra lookup arguments are null, so RemoteSource is matched by type only, with no
		// qualifier and no injected parameters.
		return new MapperImpl((RemoteSource) scope.get(Reflection.getOrCreateKotlinClass(RemoteSource.class), null, null));
	}
}
