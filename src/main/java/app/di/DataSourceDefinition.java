/*
 * Koin definition for DataSource: after null-checking the scope and parameters, it returns a fresh
 * DataSource without resolving anything from the scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.local.DataSource;

/**
 * Builds DataSource, which takes no inputs.
 */
public final class DataSourceDefinition extends Lambda implements Function2 {

	public static final DataSourceDefinition instance = new DataSourceDefinition();

	public DataSourceDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Each invocation builds a new object; how often it runs depends on how the module
		// registers this definition.
		return new DataSource();
	}
}
