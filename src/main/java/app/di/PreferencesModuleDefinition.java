package app.di;

import android.content.SharedPreferences;

public final class PreferencesModuleDefinition extends b9.k_2 implements a9.l_2 {

	public static final PreferencesModuleDefinition instance = new PreferencesModuleDefinition();

	public PreferencesModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final jd.a_2 $this$module$iv = (jd.a_2) $this$module;
		b9.j_2.f($this$module$iv, "$this$module");
		// Only this registration passes a non-null third argument. "prefs_app" goes into both the
		// factory and its key, where other modules use null.
		final ld.b_2 this_$iv = new ld.b_2("prefs_app");
		final SharedPreferencesDefinition definition$iv = SharedPreferencesDefinition.instance;
		final ld.b_2 this_$iv2 = md.b_2.c;
		// The SharedPreferences instance itself is built by SharedPreferencesDefinition.
		final fd.a_2 instanceFactory$iv$iv = new fd.a_2(this_$iv2, b9.y_2.a(SharedPreferences.class), this_$iv, definition$iv, 1);
		final hd.c_2 factory$iv$iv = c.a_2.d(instanceFactory$iv$iv, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv.b, this_$iv, this_$iv2), false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv);
		}
		return n8.p_2.a;
	}
}
