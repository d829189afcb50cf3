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

/**
 * Registers the repositories and services that view models request. Each definition pulls its
 * inputs from classes registered in RepositoriesModuleDefinition.
 */
public final class ServicesModuleDefinition extends Lambda implements Function1 {

	public static final ServicesModuleDefinition instance = new ServicesModuleDefinition();

	public ServicesModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final Module $this$module$iv = (Module) $this$module;
		Intrinsics.checkNotNullParameter($this$module$iv, "$this$module");
		final SingleServiceDefinition definition$iv = SingleServiceDefinition.instance;
		// As in the repositories module, every entry uses the shared root scope qualifier and a null third
		// argument.
		final Qualifier this_$iv = ScopeRegistry.Companion.getRootScopeQualifier();
		final BeanDefinition instanceFactory$iv$iv = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(NoteRepository.class), null, definition$iv, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv = new SingleInstanceFactory(instanceFactory$iv$iv); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv.getPrimaryType(), null, this_$iv),
			factory$iv$iv, false);
		// With the module's createdAtStart flag the instance is also built at start.
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv);
		}
		// SingleUseCaseDefinition builds QuanoDexRepository from CacheSource, DataSource and
		// SharedPreferencesHolder.
		final SingleUseCaseDefinition definition$iv2 = SingleUseCaseDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv2 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(QuanoDexRepository.class), null, definition$iv2, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv2 = new SingleInstanceFactory(instanceFactory$iv$iv2); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv2.getPrimaryType(), null, this_$iv),
			factory$iv$iv2, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv2);
		}
		// AccountRepositoryImpl is registered under its concrete class. ThreeDepViewModel,
		// SingleDepViewModel, OneDepViewModel, AccountViewModel and FontViewModel all ask for that
		// exact class.
		final SingleUseCaseAltDefinition definition$iv3 = SingleUseCaseAltDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv3 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, definition$iv3, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv3 = new SingleInstanceFactory(instanceFactory$iv$iv3); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv3.getPrimaryType(), null, this_$iv),
			factory$iv$iv3, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv3);
		}
		// Definition names do not follow the built types: SingleHandlerDefinition builds
		// ThemeRepositoryImpl, and SingleDepUseCaseDefinition builds SettingsRepository.
		final SingleHandlerDefinition definition$iv4 = SingleHandlerDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv4 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(ThemeRepositoryImpl.class), null, definition$iv4, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv4 = new SingleInstanceFactory(instanceFactory$iv$iv4); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv4.getPrimaryType(), null, this_$iv),
			factory$iv$iv4, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv4);
		}
		final SingleDepUseCaseDefinition definition$iv5 = SingleDepUseCaseDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv5 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, definition$iv5, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv5 = new SingleInstanceFactory(instanceFactory$iv$iv5); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv5.getPrimaryType(), null, this_$iv),
			factory$iv$iv5, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv5);
		}
		final SingleEmptyDefinition definition$iv6 = SingleEmptyDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv6 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(EmptyService.class), null, definition$iv6, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv6 = new SingleInstanceFactory(instanceFactory$iv$iv6); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv6.getPrimaryType(), null, this_$iv),
			factory$iv$iv6, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv6);
		}
		final SingleMapperDefinition definition$iv7 = SingleMapperDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv7 = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(MapperImpl.class), null, definition$iv7, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv7 = new SingleInstanceFactory(instanceFactory$iv$iv7); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv7.getPrimaryType(), null, this_$iv),
			factory$iv$iv7, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv7);
		}
		return Unit.INSTANCE;
	}

}
