/*
 * Koin definition body that returns a new EmptyService with no dependencies; it reads neither the
 * scope nor the parameters.
 */
package app.di;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;

import app.theme.repository.EmptyService;

public final class SingleEmptyDefinition extends Lambda implements Function2 {

	public static final SingleEmptyDefinition instance = new SingleEmptyDefinition();

	public SingleEmptyDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		// The casts run before the checks, so an argument of the wrong type fails with
		// ClassCastException, while a null passes the cast and then fails the not-null check.
		Intrinsics.checkNotNullParameter((Scope) $this$single, "$this$single");
		Intrinsics.checkNotNullParameter((ParametersHolder) it, "it");
		return new EmptyService();
	}
}
