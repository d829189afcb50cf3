/*
 * Koin definition body that assembles QuanoDexRepository from three scope lookups made in the
 * order CacheSource, DataSource, SharedPreferencesHolder, which is also the constructor's argument
 * order.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.data.local.DataSource;
import app.data.local.SharedPreferencesHolder;
import app.data.remote.CacheSource;
import app.theme.repository.QuanoDexRepository;

/**
 * Builds QuanoDexRepository. All three of its inputs are registered in
 * RepositoriesModuleDefinition.
 */
public final class SingleUseCaseDefinition extends Lambda implements Function2 {

	/**
	 * One shared instance, which ServicesModuleDefinition hands to its bean as the singleton
	 * factory body.
	 */
	public static final SingleUseCaseDefinition instance = new SingleUseCaseDefinition();

	public SingleUseCaseDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Each lookup resolves a singleton, so repeated calls would receive the same three
		// dependencies; the lambda itself keeps no state.
		return new QuanoDexRepository((CacheSource) scope.get(Reflection.getOrCreateKotlinClass(CacheSource.class), null, null),
			(DataSource) scope.get(Reflection.getOrCreateKotlinClass(DataSource.class), null, null),
			(SharedPreferencesHolder) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferencesHolder.class), null, null));
	}
}
