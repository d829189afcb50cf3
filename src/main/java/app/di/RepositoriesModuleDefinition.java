package app.di;

import app.data.local.DataSource;
import app.data.local.NoteLocalDataSource;
import app.data.local.SharedPreferencesHolder;
import app.data.local.ThemeLocalDataSource;
import app.data.local.ThemeSettingsSource;
import app.data.remote.CacheSource;
import app.data.remote.ConfigSource;
import app.data.remote.RemoteSource;

/**
 * Registers the eight data sources that definitions in app.di request: NoteLocalDataSource,
 * DataSource, CacheSource, SharedPreferencesHolder, ConfigSource, ThemeLocalDataSource,
 * ThemeSettingsSource and RemoteSource.
 */
public final class RepositoriesModuleDefinition extends b9.k_2 implements a9.l_2 {

	public static final RepositoriesModuleDefinition instance = new RepositoriesModuleDefinition();

	public RepositoriesModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final jd.a_2 $this$module$iv = (jd.a_2) $this$module;
		b9.j_2.f($this$module$iv, "$this$module");
		final NoteLocalDataSourceDefinition definition$iv = NoteLocalDataSourceDefinition.instance;
		// All eight registrations share this md.b_2.c and pass null as the third argument. The key
		// for each is built from those same values, so factory and key must stay in step.
		final ld.b_2 this_$iv = md.b_2.c;
		final fd.a_2 instanceFactory$iv$iv = new fd.a_2(this_$iv, b9.y_2.a(NoteLocalDataSource.class), null, definition$iv, 1);
		final hd.c_2 factory$iv$iv = c.a_2.d(instanceFactory$iv$iv, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv.b, null, this_$iv), false);
		// The factory is added to b only while the module's a flag is set. Otherwise this method
		// builds it and does not keep it.
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv);
		}
		final DataSourceDefinition definition$iv2 = DataSourceDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv2 = new fd.a_2(this_$iv, b9.y_2.a(DataSource.class), null, definition$iv2, 1);
		final hd.c_2 factory$iv$iv2 = c.a_2.d(instanceFactory$iv$iv2, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv2.b, null, this_$iv), false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv2);
		}
		final CacheSourceDefinition definition$iv3 = CacheSourceDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv3 = new fd.a_2(this_$iv, b9.y_2.a(CacheSource.class), null, definition$iv3, 1);
		final hd.c_2 factory$iv$iv3 = c.a_2.d(instanceFactory$iv$iv3, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv3.b, null, this_$iv), false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv3);
		}
		final SharedPreferencesHolderDefinition definition$iv4 = SharedPreferencesHolderDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv4 = new fd.a_2(this_$iv, b9.y_2.a(SharedPreferencesHolder.class), null, definition$iv4, 1);
		final hd.c_2 factory$iv$iv4 = c.a_2.d(instanceFactory$iv$iv4, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv4.b, null, this_$iv), false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv4);
		}
		final ConfigSourceDefinition definition$iv5 = ConfigSourceDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv5 = new fd.a_2(this_$iv, b9.y_2.a(ConfigSource.class), null, definition$iv5, 1);
		final hd.c_2 factory$iv$iv5 = c.a_2.d(instanceFactory$iv$iv5, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv5.b, null, this_$iv), false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv5);
		}
		// ThemeLocalDataSource feeds both SingleWrapperDefinition in this module and
		// ThemeRepositoryImpl in the services module.
		final ThemeLocalDataSourceDefinition definition$iv6 = ThemeLocalDataSourceDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv6 = new fd.a_2(this_$iv, b9.y_2.a(ThemeLocalDataSource.class), null, definition$iv6, 1);
		final hd.c_2 factory$iv$iv6 = c.a_2.d(instanceFactory$iv$iv6, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv6.b, null, this_$iv), false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv6);
		}
		// ThemeSettingsSource is produced by SingleWrapperDefinition, whose name does not follow
		// the class it builds.
		final SingleWrapperDefinition definition$iv7 = SingleWrapperDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv7 = new fd.a_2(this_$iv, b9.y_2.a(ThemeSettingsSource.class), null, definition$iv7, 1);
		final hd.c_2 factory$iv$iv7 = c.a_2.d(instanceFactory$iv$iv7, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv7.b, null, this_$iv), false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv7);
		}
		// Likewise, RemoteSource comes from SingleAdapterDefinition.
		final SingleAdapterDefinition definition$iv8 = SingleAdapterDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv8 = new fd.a_2(this_$iv, b9.y_2.a(RemoteSource.class), null, definition$iv8, 1);
		final hd.c_2 factory$iv$iv8 = c.a_2.d(instanceFactory$iv$iv8, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv8.b, null, this_$iv), false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv8);
		}
		return n8.p_2.a;
	}
}
