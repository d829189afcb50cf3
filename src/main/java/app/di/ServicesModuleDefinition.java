/*
 * Declares seven repository-level singletons in the root scope with no qualifier, each built by
 * its own definition lambda that pulls inputs from the scope. Six of them take inputs, and every
 * input is a type registered by RepositoriesModuleDefinition, so resolving them needs that
 * module's definitions in the same Koin application. Each entry repeats the bean, singleton
 * factory and saveMapping steps. Nothing is built during registration unless the module's
 * createdAtStart flag is set.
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

import app.theme.repository.AccountRepositoryImpl;
import app.theme.repository.QuanoDexRepository;
import app.theme.repository.EmptyService;
import app.theme.repository.MapperImpl;
import app.theme.repository.NoteRepository;
import app.theme.repository.SettingsRepository;
import app.theme.repository.ThemeRepositoryImpl;

public final class ServicesModuleDefinition extends Lambda implements Function1 {

	/**
	 * Stateless shared instance that AppModules.servicesModule passes to ModuleDSLKt.module.
	 */
	public static final ServicesModuleDefinition instance = new ServicesModuleDefinition();

	public ServicesModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final Module module = (Module) $this$module;
		Intrinsics.checkNotNullParameter(module, "$this$module");
		// SingleServiceDefinition builds NoteRepository from the NoteLocalDataSource singleton.
		final SingleServiceDefinition definition$iv = SingleServiceDefinition.instance;
		// As in the repositories module, every entry uses the shared root scope qualifier and a null third
		// argument.
		final Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
		// Singleton kind: the first get of NoteRepository runs the lambda, and every later get,
		// including each new PhotoViewModel, reuses that one repository.
		final BeanDefinition noteRepositoryBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(NoteRepository.class), null, definition$iv, Kind.Singleton, CollectionsKt.emptyList());
		// The key joins the NoteRepository type, no qualifier and the root qualifier, so a second
		// NoteRepository mapping with no qualifier in this module would collide and, with override
		// false, be refused.
		final SingleInstanceFactory noteRepositoryFactory = new SingleInstanceFactory(noteRepositoryBean); module.saveMapping(BeanDefinitionKt.indexKey(noteRepositoryBean.getPrimaryType(), null, rootQualifier),
			noteRepositoryFactory, false);
		// With the module's createdAtStart flag the instance is also built at start.
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(noteRepositoryFactory);
		}
		// SingleUseCaseDefinition builds QuanoDexRepository from CacheSource, DataSource and
		// SharedPreferencesHolder.
		final SingleUseCaseDefinition definition$iv2 = SingleUseCaseDefinition.instance;
		// Kind.Singleton means QuanoDexRepository is created once per Koin application, like each
		// of the three singletons it is built from.
		final BeanDefinition quanoDexRepositoryBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(QuanoDexRepository.class), null, definition$iv2, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory quanoDexRepositoryFactory = new SingleInstanceFactory(quanoDexRepositoryBean); module.saveMapping(BeanDefinitionKt.indexKey(quanoDexRepositoryBean.getPrimaryType(), null, rootQualifier),
			quanoDexRepositoryFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(quanoDexRepositoryFactory);
		}
		// AccountRepositoryImpl is registered under its concrete class. SettingsViewModel,
		// PasswordViewModel, PasswordGuardViewModel, AccountViewModel and FontViewModel all ask for that
		// exact class.
		final SingleUseCaseAltDefinition definition$iv3 = SingleUseCaseAltDefinition.instance;
		// The empty list passed last gives no secondary types, so only the AccountRepositoryImpl
		// class itself becomes a lookup key.
		final BeanDefinition accountRepositoryImplBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, definition$iv3, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory accountRepositoryImplFactory = new SingleInstanceFactory(accountRepositoryImplBean); module.saveMapping(BeanDefinitionKt.indexKey(accountRepositoryImplBean.getPrimaryType(), null, rootQualifier),
			accountRepositoryImplFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(accountRepositoryImplFactory);
		}
		// SingleHandlerDefinition builds ThemeRepositoryImpl from ConfigSource and
		// ThemeLocalDataSource; ThemeViewModel and SettingsViewModel both receive this one
		// instance.
		final SingleHandlerDefinition definition$iv4 = SingleHandlerDefinition.instance;
		final BeanDefinition themeRepositoryImplBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ThemeRepositoryImpl.class), null, definition$iv4, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory themeRepositoryImplFactory = new SingleInstanceFactory(themeRepositoryImplBean); module.saveMapping(BeanDefinitionKt.indexKey(themeRepositoryImplBean.getPrimaryType(), null, rootQualifier),
			themeRepositoryImplFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(themeRepositoryImplFactory);
		}
		// SingleDepUseCaseDefinition builds SettingsRepository from ThemeSettingsSource, which
		// itself comes from ThemeLocalDataSource, so the chain spans two lookups into the
		// repositories module.
		final SingleDepUseCaseDefinition definition$iv5 = SingleDepUseCaseDefinition.instance;
		final BeanDefinition settingsRepositoryBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, definition$iv5, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory settingsRepositoryFactory = new SingleInstanceFactory(settingsRepositoryBean); module.saveMapping(BeanDefinitionKt.indexKey(settingsRepositoryBean.getPrimaryType(), null, rootQualifier),
			settingsRepositoryFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(settingsRepositoryFactory);
		}
		// EmptyService is built with no lookups at all; SingleEmptyDefinition only null-checks its
		// arguments.
		final SingleEmptyDefinition definition$iv6 = SingleEmptyDefinition.instance;
		final BeanDefinition emptyServiceBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(EmptyService.class), null, definition$iv6, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory emptyServiceFactory = new SingleInstanceFactory(emptyServiceBean); module.saveMapping(BeanDefinitionKt.indexKey(emptyServiceBean.getPrimaryType(), null, rootQualifier),
			emptyServiceFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(emptyServiceFactory);
		}
		// SingleMapperDefinition builds MapperImpl from RemoteSource, so the first get of
		// MapperImpl also creates RemoteSource and, through it, triggers the RetrofitFactory
		// lookup.
		final SingleMapperDefinition definition$iv7 = SingleMapperDefinition.instance;
		final BeanDefinition mapperImplBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(MapperImpl.class), null, definition$iv7, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory mapperImplFactory = new SingleInstanceFactory(mapperImplBean); module.saveMapping(BeanDefinitionKt.indexKey(mapperImplBean.getPrimaryType(), null, rootQualifier),
			mapperImplFactory, false);
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(mapperImplFactory);
		}
		return Unit.INSTANCE;
	}

}
