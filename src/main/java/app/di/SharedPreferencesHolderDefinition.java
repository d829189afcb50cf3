/*
 * Koin definition that builds SharedPreferencesHolder around a SharedPreferences looked up by
 * qualifier, after null-checking the scope and parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;
import app.data.local.SharedPreferencesHolder;
import org.koin.core.qualifier.StringQualifier;

/**
 * Builds SharedPreferencesHolder on the preferences registered as "prefs_app".
 */
public final class SharedPreferencesHolderDefinition extends Lambda implements Function2 {

	public static final SharedPreferencesHolderDefinition instance = new SharedPreferencesHolderDefinition();

	public SharedPreferencesHolderDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// The StringQualifier must equal the one under which the SharedPreferences was registered.
		// An unqualified SharedPreferences binding does not satisfy this lookup, and Koin throws
		// instead. No parameters are passed on to that definition.
		return new SharedPreferencesHolder((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), new StringQualifier("prefs_app"), null));
	}
}
