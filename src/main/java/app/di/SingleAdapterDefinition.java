/*
 * Koin definition body that builds a RemoteSource around a RetrofitFactory resolved from the scope
 * it is invoked with; the parameters are checked for null but not used.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.data.api.RetrofitFactory;
import app.data.remote.RemoteSource;

public final class SingleAdapterDefinition extends Lambda implements Function2 {

	public static final SingleAdapterDefinition instance = new SingleAdapterDefinition();

	public SingleAdapterDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// The lookup passes no qualifier and no parameters, so it matches only a RetrofitFactory
		// registered without a qualifier.
		return new RemoteSource((RetrofitFactory) scope.get(Reflection.getOrCreateKotlinClass(RetrofitFactory.class), null, null));
	}
}
