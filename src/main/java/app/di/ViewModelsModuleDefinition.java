/*
 * Registers view-model factories in the root scope with no qualifier, so each one is looked up by
 * its class alone. Every entry pairs a BeanDefinition, which names the view-model class and its
 * definition lambda, with a FactoryInstanceFactory stored under a key derived from that class.
 * Each request runs the lambda anew and yields a fresh view model. The repositories those lambdas
 * look up are singletons from the services module, so all view models share them.
 */
package app.di;
import org.koin.core.definition.BeanDefinitionKt;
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
import org.koin.core.instance.FactoryInstanceFactory;

import app.viewmodel.AccountViewModel;
import app.viewmodel.EmojiSettingsViewModel;
import app.viewmodel.FontViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.PasswordGuardViewModel;
import app.viewmodel.PhotoViewModel;
import app.viewmodel.PasswordViewModel;
import app.viewmodel.ThemeViewModel;
import app.viewmodel.SettingsViewModel;

/**
 * Registers nine view models. Unlike the other modules, each factory is a FactoryInstanceFactory of
 * kind Factory, and goes straight to saveMapping with no createdAtStart check.
 */
public final class ViewModelsModuleDefinition extends Lambda implements Function1 {

	/**
	 * Stateless shared instance that ViewModelModules.viewModelsModule hands to
	 * ModuleDSLKt.module.
	 */
	public static final ViewModelsModuleDefinition instance = new ViewModelsModuleDefinition();

	/**
	 * super(1) sets the Kotlin Lambda arity to one, for the Module receiver.
	 */
	public ViewModelsModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final Module module = (Module) $this$module;
		Intrinsics.checkNotNullParameter(module, "$this$module");
		// MainViewModel gets the same treatment as the rest: a Factory bean, a
		// FactoryInstanceFactory and a mapping keyed by its class.
		final MainViewModelDefinition definition$iv = MainViewModelDefinition.instance;
		// rootQualifier below is the one root scope qualifier, so all nine entries and
		// their keys share it.
		final Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
		// Kind.Factory marks the bean as per-request; the empty list passed last gives no
		// secondary types, so only MainViewModel itself is bound.
		final BeanDefinition mainViewModelBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, definition$iv, Kind.Factory, CollectionsKt.emptyList());
		// Unlike SingleInstanceFactory, this factory caches nothing, so two gets of MainViewModel
		// return two separate objects.
		final FactoryInstanceFactory mainViewModelFactory = new FactoryInstanceFactory(mainViewModelBean);
		// Each key is built from the bean's primary type, a null qualifier and rootQualifier. The trailing
		// false is passed for every entry.
		module.saveMapping(BeanDefinitionKt.indexKey(mainViewModelBean.getPrimaryType(), null, rootQualifier), mainViewModelFactory, false);
		// EmojiSettingsViewModel is registered the same way, with EmojiSettingsViewModelDefinition
		// as its body.
		final EmojiSettingsViewModelDefinition definition$iv2 = EmojiSettingsViewModelDefinition.instance;
		final BeanDefinition emojiSettingsViewModelBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(EmojiSettingsViewModel.class), null, definition$iv2, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory emojiSettingsViewModelFactory = new FactoryInstanceFactory(emojiSettingsViewModelBean);
		module.saveMapping(BeanDefinitionKt.indexKey(emojiSettingsViewModelBean.getPrimaryType(), null, rootQualifier), emojiSettingsViewModelFactory, false);
		// ViewModelThreeDepsDefinition builds SettingsViewModel from the account, theme and
		// settings repositories.
		final ViewModelThreeDepsDefinition definition$iv3 = ViewModelThreeDepsDefinition.instance;
		final BeanDefinition settingsViewModelBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, definition$iv3,
			Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory settingsViewModelFactory = new FactoryInstanceFactory(settingsViewModelBean);
		module.saveMapping(BeanDefinitionKt.indexKey(settingsViewModelBean.getPrimaryType(), null, rootQualifier), settingsViewModelFactory, false);
		// The names cross over: ViewModelOneDepDefinition builds PasswordViewModel, while
		// ViewModelOneDepAltDefinition builds PasswordGuardViewModel.
		final ViewModelOneDepDefinition definition$iv4 = ViewModelOneDepDefinition.instance;
		// Example: two screens asking for PasswordViewModel each get a new instance, yet both wrap
		// the same AccountRepositoryImpl singleton.
		final BeanDefinition passwordViewModelBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(PasswordViewModel.class), null, definition$iv4, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory passwordViewModelFactory = new FactoryInstanceFactory(passwordViewModelBean);
		module.saveMapping(BeanDefinitionKt.indexKey(passwordViewModelBean.getPrimaryType(), null, rootQualifier), passwordViewModelFactory, false);
		// PasswordGuardViewModel is keyed by its own class, so it never collides with the
		// PasswordViewModel entry above, even though both bodies take the same input.
		final ViewModelOneDepAltDefinition definition$iv5 = ViewModelOneDepAltDefinition.instance;
		final BeanDefinition passwordGuardViewModelBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(PasswordGuardViewModel.class), null, definition$iv5, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory passwordGuardViewModelFactory = new FactoryInstanceFactory(passwordGuardViewModelBean);
		module.saveMapping(BeanDefinitionKt.indexKey(passwordGuardViewModelBean.getPrimaryType(), null, rootQualifier), passwordGuardViewModelFactory, false);
		// ViewModelSingleDepDefinition builds ThemeViewModel from ThemeRepositoryImpl.
		final ViewModelSingleDepDefinition definition$iv6 = ViewModelSingleDepDefinition.instance;
		final BeanDefinition themeViewModelBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), null, definition$iv6, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory themeViewModelFactory = new FactoryInstanceFactory(themeViewModelBean);
		module.saveMapping(BeanDefinitionKt.indexKey(themeViewModelBean.getPrimaryType(), null, rootQualifier), themeViewModelFactory, false);
		// AccountViewModel, like the two password view models and SettingsViewModel, depends on
		// AccountRepositoryImpl.
		final ViewModelAccountDefinition definition$iv7 = ViewModelAccountDefinition.instance;
		final BeanDefinition accountViewModelBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(AccountViewModel.class), null, definition$iv7, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory accountViewModelFactory = new FactoryInstanceFactory(accountViewModelBean);
		module.saveMapping(BeanDefinitionKt.indexKey(accountViewModelBean.getPrimaryType(), null, rootQualifier), accountViewModelFactory, false);
		// ViewModelRepoDefinition builds PhotoViewModel from NoteRepository.
		final ViewModelRepoDefinition definition$iv8 = ViewModelRepoDefinition.instance;
		final BeanDefinition photoViewModelBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(PhotoViewModel.class), null, definition$iv8, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory photoViewModelFactory = new FactoryInstanceFactory(photoViewModelBean);
		module.saveMapping(BeanDefinitionKt.indexKey(photoViewModelBean.getPrimaryType(), null, rootQualifier), photoViewModelFactory, false);
		// ViewModelFourDepsDefinition builds FontViewModel from three use-case lookups plus
		// AccountRepositoryImpl.
		final ViewModelFourDepsDefinition definition$iv9 = ViewModelFourDepsDefinition.instance;
		final BeanDefinition fontViewModelBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FontViewModel.class), null, definition$iv9, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory fontViewModelFactory = new FactoryInstanceFactory(fontViewModelBean);
		// With override false, a second mapping under any of these class keys within this module
		// is rejected rather than replacing the earlier one.
		module.saveMapping(BeanDefinitionKt.indexKey(fontViewModelBean.getPrimaryType(), null, rootQualifier), fontViewModelFactory, false);
		// Unit.INSTANCE is the Function1 result; all the work happened through saveMapping on the
		// module.
		return Unit.INSTANCE;
	}
}
