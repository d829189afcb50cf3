/*
 * Koin definition body that builds ThemeRepositoryImpl from two scope lookups, ConfigSource first
 * and ThemeLocalDataSource second, in the constructor's argument order.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.data.local.ThemeLocalDataSource;
import app.data.remote.ConfigSource;
import app.theme.repository.ThemeRepositoryImpl;

public final class SingleHandlerDefinition extends Lambda implements Function2 {

	public static final SingleHandlerDefinition instance = new SingleHandlerDefinition();

	public SingleHandlerDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Java evaluates arguments left to right, so ConfigSource is resolved, and created if
		// needed, before ThemeLocalDataSource; if the first lookup fails, the second never runs.
		return new ThemeRepositoryImpl((ConfigSource) scope.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null),
			(ThemeLocalDataSource) scope.get(Reflection.getOrCreateKotlinClass(ThemeLocalDataSource.class), null, null));
	}
}
