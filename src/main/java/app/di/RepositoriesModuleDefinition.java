/*
 * Declares the data-layer singletons of one Koin module, each bound in the root scope with no
 * qualifier. Each type repeats three steps: a BeanDefinition of kind Singleton that points at a
 * definition lambda, a SingleInstanceFactory that wraps it, and a saveMapping under a key made
 * from the type. Instances are built on first lookup rather than here, unless createdAtStart is
 * set. Registration order therefore does not limit which type may depend on which.
 */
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

public final class RepositoriesModuleDefinition extends Lambda implements Function1 {

	/**
	 * Stateless shared instance that AppModules.repositoriesModule hands to ModuleDSLKt.module.
	 */
	public static final RepositoriesModuleDefinition instance = new RepositoriesModuleDefinition();

	/**
	 * super(1) gives the Kotlin Lambda an arity of one, matching the single Module receiver of
	 * Function1.
	 */
	public RepositoriesModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final Module module = (Module) $this$module;
		Intrinsics.checkNotNullParameter(module, "$this$module");
		final NoteLocalDataSourceDefinition definition$iv = NoteLocalDataSourceDefinition.instance;
		// All eight registrations share the root scope qualifier and pass null as the third argument. The key
		// for each is built from those same values, so factory and key must stay in step.
		final Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
		// Kind.Singleton with a SingleInstanceFactory means one NoteLocalDataSource is created and
		// then reused for every later get; NoteRepository's factory is one such caller.
		final BeanDefinition noteLocalDataSourceBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(NoteLocalDataSource.class), null, definition$iv, Kind.Singleton, CollectionsKt.emptyList());
		// Passing false refuses overriding: a second NoteLocalDataSource mapped with no qualifier
		// in the root scope of this module is rejected by Koin rather than replacing this one.
		final SingleInstanceFactory noteLocalDataSourceFactory = new SingleInstanceFactory(noteLocalDataSourceBean); module.saveMapping(BeanDefinitionKt.indexKey(noteLocalDataSourceBean.getPrimaryType(), null, rootQualifier), noteLocalDataSourceFactory, false);
		// The mapping above registers the factory; the module's createdAtStart flag only adds it
		// to the eager instances as well.
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(noteLocalDataSourceFactory);
		}
		// DataSourceDefinition is the body for the DataSource that QuanoDexRepository receives as
		// its second argument.
		final DataSourceDefinition definition$iv2 = DataSourceDefinition.instance;
		final BeanDefinition dataSourceBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(DataSource.class), null, definition$iv2, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory dataSourceFactory = new SingleInstanceFactory(dataSourceBean); module.saveMapping(BeanDefinitionKt.indexKey(dataSourceBean.getPrimaryType(), null, rootQualifier), dataSourceFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(dataSourceFactory);
		}
		// CacheSource is the first argument SingleUseCaseDefinition passes to QuanoDexRepository.
		final CacheSourceDefinition definition$iv3 = CacheSourceDefinition.instance;
		final BeanDefinition cacheSourceBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(CacheSource.class), null, definition$iv3, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory cacheSourceFactory = new SingleInstanceFactory(cacheSourceBean); module.saveMapping(BeanDefinitionKt.indexKey(cacheSourceBean.getPrimaryType(), null, rootQualifier), cacheSourceFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(cacheSourceFactory);
		}
		// One SharedPreferencesHolder is shared by QuanoDexRepository and AccountRepositoryImpl,
		// since both resolve it through this singleton entry.
		final SharedPreferencesHolderDefinition definition$iv4 = SharedPreferencesHolderDefinition.instance;
		final BeanDefinition sharedPreferencesHolderBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SharedPreferencesHolder.class), null, definition$iv4, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory sharedPreferencesHolderFactory = new SingleInstanceFactory(sharedPreferencesHolderBean); module.saveMapping(BeanDefinitionKt.indexKey(sharedPreferencesHolderBean.getPrimaryType(), null, rootQualifier), sharedPreferencesHolderFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(sharedPreferencesHolderFactory);
		}
		// ConfigSource is resolved by SingleHandlerDefinition as the first argument of
		// ThemeRepositoryImpl.
		final ConfigSourceDefinition definition$iv5 = ConfigSourceDefinition.instance;
		final BeanDefinition configSourceBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ConfigSource.class), null, definition$iv5, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory configSourceFactory = new SingleInstanceFactory(configSourceBean); module.saveMapping(BeanDefinitionKt.indexKey(configSourceBean.getPrimaryType(), null, rootQualifier), configSourceFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(configSourceFactory);
		}
		// ThemeLocalDataSource has two consumers, ThemeSettingsSource below and
		// ThemeRepositoryImpl in the services module, and both receive the same instance.
		final ThemeLocalDataSourceDefinition definition$iv6 = ThemeLocalDataSourceDefinition.instance;
		final BeanDefinition themeLocalDataSourceBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ThemeLocalDataSource.class), null, definition$iv6, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory themeLocalDataSourceFactory = new SingleInstanceFactory(themeLocalDataSourceBean); module.saveMapping(BeanDefinitionKt.indexKey(themeLocalDataSourceBean.getPrimaryType(), null, rootQualifier), themeLocalDataSourceFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(themeLocalDataSourceFactory);
		}
		// SingleWrapperDefinition is the body for ThemeSettingsSource, which it builds from the
		// ThemeLocalDataSource entry above; SettingsRepository in turn needs this
		// ThemeSettingsSource.
		final SingleWrapperDefinition definition$iv7 = SingleWrapperDefinition.instance;
		final BeanDefinition themeSettingsSourceBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ThemeSettingsSource.class), null, definition$iv7, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory themeSettingsSourceFactory = new SingleInstanceFactory(themeSettingsSourceBean); module.saveMapping(BeanDefinitionKt.indexKey(themeSettingsSourceBean.getPrimaryType(), null, rootQualifier), themeSettingsSourceFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(themeSettingsSourceFactory);
		}
		// SingleAdapterDefinition builds RemoteSource from a RetrofitFactory looked up in the
		// scope, and MapperImpl needs this RemoteSource, so a get of MapperImpl reaches
		// RetrofitFactory.
		final SingleAdapterDefinition definition$iv8 = SingleAdapterDefinition.instance;
		final BeanDefinition remoteSourceBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(RemoteSource.class), null, definition$iv8, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory remoteSourceFactory = new SingleInstanceFactory(remoteSourceBean); module.saveMapping(BeanDefinitionKt.indexKey(remoteSourceBean.getPrimaryType(), null, rootQualifier), remoteSourceFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(remoteSourceFactory);
		}
		// Unit.INSTANCE satisfies the Function1 contract; the module was changed in place through
		// saveMapping.
		return Unit.INSTANCE;
	}
}
