package app.di;

import android.app.Application;
import android.content.Context;

public final class SharedPreferencesDefinition extends b9.k_2 implements a9.p_2 {

	public static final SharedPreferencesDefinition instance = new SharedPreferencesDefinition();

	public SharedPreferencesDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single2 = (nd.h_2) $this$single;
		final kd.a_2 it2 = (kd.a_2) it;
		b9.j_2.f($this$single2, "$this$single");
		b9.j_2.f(it2, "it");
		Context application;
		try {
			// Any Exception here is replaced by a new xc.a_2 built with no arguments, so nothing
			// from e is passed on.
			application = (Application) $this$single2.a(null, b9.y_2.a(Application.class), null);
		} catch (final Exception e) {
			// xc.a_2 is checked; it is rethrown without a throws clause
			throw SharedPreferencesDefinition.<RuntimeException>sneakyThrow(new xc.a_2());
		}
		// Reading the field makes sure AppModules is initialised
		final jd.a_2 this_$iv = app.di.AppModules.servicesModule;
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
