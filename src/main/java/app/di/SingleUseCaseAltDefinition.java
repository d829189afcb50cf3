/*
 * Koin definition body that builds AccountRepositoryImpl from the SharedPreferencesHolder in the
 * calling scope; the one resulting singleton is later shared by five view models.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.data.local.SharedPreferencesHolder;
import app.theme.repository.AccountRepositoryImpl;

public final class SingleUseCaseAltDefinition extends Lambda implements Function2 {

	public static final SingleUseCaseAltDefinition instance = new SingleUseCaseAltDefinition();

	public SingleUseCaseAltDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// The lookup uses a null qualifier, which matches the unqualified SharedPreferencesHolder
		// entry from RepositoriesModuleDefinition; if that entry were moved under a qualifier,
		// this lookup would no longer find it.
		return new AccountRepositoryImpl((SharedPreferencesHolder) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferencesHolder.class), null, null));
	}
}
