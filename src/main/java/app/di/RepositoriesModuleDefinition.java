package app.di;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import kotlin.collections.CollectionsKt;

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
public final class RepositoriesModuleDefinition extends Lambda implements Function1 {

	public static final RepositoriesModuleDefinition instance = new RepositoriesModuleDefinition();

	public RepositoriesModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final Module $this$module$iv = (Module) $this$module;
		Intrinsics.checkNotNullParameter($this$module$iv, "$this$module");
		final NoteLocalDataSourceDefinition definition$iv = NoteLocalDataSourceDefinition.instance;
		// All eight registrations share the root scope qualifier and pass null as the third argument. The key
		// for each is built from those same values, so factory and key must stay in step.
		final Qualifier this_$iv = ScopeRegistry.Companion.getRootScopeQualifier();
		final BeanDefinition instanceFactory$iv$iv = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(NoteLocalDataSource.class), null, definition$iv, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv = new SingleInstanceFactory(instanceFactory$iv$iv); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv.getPrimaryType(), null, this_$iv), factory$iv$iv, false);
		// The mapping above registers the factory; the module's createdAtStart flag only adds it
		// to the eager instances as well.
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv);
		}
		final DataSourceDefinition definition$iv2 = DataSourceDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv2 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(DataSource.class), null, definition$iv2, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv2 = new SingleInstanceFactory(instanceFactory$iv$iv2); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv2.getPrimaryType(), null, this_$iv), factory$iv$iv2, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv2);
		}
		final CacheSourceDefinition definition$iv3 = CacheSourceDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv3 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(CacheSource.class), null, definition$iv3, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv3 = new SingleInstanceFactory(instanceFactory$iv$iv3); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv3.getPrimaryType(), null, this_$iv), factory$iv$iv3, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv3);
		}
		final SharedPreferencesHolderDefinition definition$iv4 = SharedPreferencesHolderDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv4 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(SharedPreferencesHolder.class), null, definition$iv4, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv4 = new SingleInstanceFactory(instanceFactory$iv$iv4); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv4.getPrimaryType(), null, this_$iv), factory$iv$iv4, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv4);
		}
		final ConfigSourceDefinition definition$iv5 = ConfigSourceDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv5 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(ConfigSource.class), null, definition$iv5, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv5 = new SingleInstanceFactory(instanceFactory$iv$iv5); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv5.getPrimaryType(), null, this_$iv), factory$iv$iv5, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv5);
		}
		// ThemeLocalDataSource feeds both SingleWrapperDefinition in this module and
		// ThemeRepositoryImpl in the services module.
		final ThemeLocalDataSourceDefinition definition$iv6 = ThemeLocalDataSourceDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv6 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(ThemeLocalDataSource.class), null, definition$iv6, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv6 = new SingleInstanceFactory(instanceFactory$iv$iv6); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv6.getPrimaryType(), null, this_$iv), factory$iv$iv6, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv6);
		}
		// ThemeSettingsSource is produced by SingleWrapperDefinition, whose name does not follow
		// the class it builds.
		final SingleWrapperDefinition definition$iv7 = SingleWrapperDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv7 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(ThemeSettingsSource.class), null, definition$iv7, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv7 = new SingleInstanceFactory(instanceFactory$iv$iv7); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv7.getPrimaryType(), null, this_$iv), factory$iv$iv7, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv7);
		}
		// Likewise, RemoteSource comes from SingleAdapterDefinition.
		final SingleAdapterDefinition definition$iv8 = SingleAdapterDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv8 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(RemoteSource.class), null, definition$iv8, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv8 = new SingleInstanceFactory(instanceFactory$iv$iv8); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv8.getPrimaryType(), null, this_$iv), factory$iv$iv8, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv8);
		}
		return Unit.INSTANCE;
	}
}
