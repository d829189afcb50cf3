/*
 * Koin definition body that builds ThemeSettingsSource around the ThemeLocalDataSource in the
 * calling scope; RepositoriesModuleDefinition registers it as a singleton.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.data.local.ThemeLocalDataSource;
import app.data.local.ThemeSettingsSource;

public final class SingleWrapperDefinition extends Lambda implements Function2 {

	public static final SingleWrapperDefinition instance = new SingleWrapperDefinition();

	public SingleWrapperDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Because ThemeLocalDataSource is a singleton, the ThemeSettingsSource built here and
		// ThemeRepositoryImpl end up holding the same instance.
		return new ThemeSettingsSource((ThemeLocalDataSource) scope.get(Reflection.getOrCreateKotlinClass(ThemeLocalDataSource.class), null, null));
	}
}
