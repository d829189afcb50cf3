package app.di;
import org.koin.android.error.MissingAndroidContextException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import android.app.Application;
import android.content.Context;

public final class SharedPreferencesDefinition extends Lambda implements Function2 {

	public static final SharedPreferencesDefinition instance = new SharedPreferencesDefinition();

	public SharedPreferencesDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		Context application;
		try {
			// Any Exception here is replaced by a new MissingAndroidContextException, so nothing
			// from e is passed on.
			application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
		} catch (final Exception e) {
			// MissingAndroidContextException is checked; it is rethrown without a throws clause
			throw SharedPreferencesDefinition.<RuntimeException>sneakyThrow(new MissingAndroidContextException("No Application in Koin"));
		}
		// Reading the field makes sure AppModules is initialised
		final Module servicesModule = app.di.AppModules.servicesModule;
		// Mode 0 is the private mode. The file name is fixed; renaming it opens a different file
		// and leaves saved values behind.
		return application.getSharedPreferences("com.obdarel.sosonote.app", 0);
	}

	/**
	 * Never returns; callers write throw around it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
