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
import app.viewmodel.OneDepViewModel;
import app.viewmodel.PhotoViewModel;
import app.viewmodel.SingleDepViewModel;
import app.viewmodel.ThemeViewModel;
import app.viewmodel.ThreeDepViewModel;

/**
 * Registers nine view models. Unlike the other modules, each factory is a FactoryInstanceFactory of
 * kind Factory, and goes straight to saveMapping with no createdAtStart check.
 */
public final class ViewModelsModuleDefinition extends Lambda implements Function1 {

	public static final ViewModelsModuleDefinition instance = new ViewModelsModuleDefinition();

	public ViewModelsModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final Module $this$module$iv = (Module) $this$module;
		Intrinsics.checkNotNullParameter($this$module$iv, "$this$module");
		final MainViewModelDefinition definition$iv = MainViewModelDefinition.instance;
		// this_$iv2 and this_$iv3 below are the same md.b_2.c reference, so all nine entries and
		// their keys share it.
		final Qualifier this_$iv = ScopeRegistry.Companion.getRootScopeQualifier();
		final BeanDefinition instanceFactory$iv$iv = new BeanDefinition(this_$iv, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, definition$iv, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory factory$iv$iv = new FactoryInstanceFactory(instanceFactory$iv$iv);
		// Each key is built from the factory's b, a null third argument and md.b_2.c. The trailing
		// false is passed for every entry.
		$this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv.getPrimaryType(), null, this_$iv), factory$iv$iv, false);
		final EmojiSettingsViewModelDefinition definition$iv2 = EmojiSettingsViewModelDefinition.instance;
		final Qualifier this_$iv2 = this_$iv;
		final BeanDefinition instanceFactory$iv$iv2 = new BeanDefinition(this_$iv2, Reflection.getOrCreateKotlinClass(EmojiSettingsViewModel.class), null, definition$iv2, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory factory$iv$iv2 = new FactoryInstanceFactory(instanceFactory$iv$iv2);
		$this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv2.getPrimaryType(), null, this_$iv), factory$iv$iv2, false);
		final ViewModelThreeDepsDefinition definition$iv3 = ViewModelThreeDepsDefinition.instance;
		final Qualifier this_$iv3 = this_$iv2;
		final BeanDefinition instanceFactory$iv$iv3 = new BeanDefinition(this_$iv3, Reflection.getOrCreateKotlinClass(ThreeDepViewModel.class), null, definition$iv3,
			Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory factory$iv$iv3 = new FactoryInstanceFactory(instanceFactory$iv$iv3);
		$this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv3.getPrimaryType(), null, this_$iv), factory$iv$iv3, false);
		// The names cross over: ViewModelOneDepDefinition builds SingleDepViewModel, while
		// ViewModelOneDepAltDefinition builds OneDepViewModel.
		final ViewModelOneDepDefinition definition$iv4 = ViewModelOneDepDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv4 = new BeanDefinition(this_$iv3, Reflection.getOrCreateKotlinClass(SingleDepViewModel.class), null, definition$iv4, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory factory$iv$iv4 = new FactoryInstanceFactory(instanceFactory$iv$iv4);
		$this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv4.getPrimaryType(), null, this_$iv), factory$iv$iv4, false);
		final ViewModelOneDepAltDefinition definition$iv5 = ViewModelOneDepAltDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv5 = new BeanDefinition(this_$iv3, Reflection.getOrCreateKotlinClass(OneDepViewModel.class), null, definition$iv5, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory factory$iv$iv5 = new FactoryInstanceFactory(instanceFactory$iv$iv5);
		$this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv5.getPrimaryType(), null, this_$iv), factory$iv$iv5, false);
		// ViewModelSingleDepDefinition builds ThemeViewModel, and ViewModelRepoDefinition builds
		// PhotoViewModel. Pair each class literal with the definition that actually builds it.
		final ViewModelSingleDepDefinition definition$iv6 = ViewModelSingleDepDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv6 = new BeanDefinition(this_$iv3, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), null, definition$iv6, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory factory$iv$iv6 = new FactoryInstanceFactory(instanceFactory$iv$iv6);
		$this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv6.getPrimaryType(), null, this_$iv), factory$iv$iv6, false);
		final ViewModelAccountDefinition definition$iv7 = ViewModelAccountDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv7 = new BeanDefinition(this_$iv3, Reflection.getOrCreateKotlinClass(AccountViewModel.class), null, definition$iv7, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory factory$iv$iv7 = new FactoryInstanceFactory(instanceFactory$iv$iv7);
		$this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv7.getPrimaryType(), null, this_$iv), factory$iv$iv7, false);
		final ViewModelRepoDefinition definition$iv8 = ViewModelRepoDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv8 = new BeanDefinition(this_$iv3, Reflection.getOrCreateKotlinClass(PhotoViewModel.class), null, definition$iv8, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory factory$iv$iv8 = new FactoryInstanceFactory(instanceFactory$iv$iv8);
		$this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv8.getPrimaryType(), null, this_$iv), factory$iv$iv8, false);
		// FontViewModel comes from ViewModelFourDepsDefinition, the only entry that needs four
		// lookups.
		final ViewModelFourDepsDefinition definition$iv9 = ViewModelFourDepsDefinition.instance;
		final BeanDefinition instanceFactory$iv$iv9 = new BeanDefinition(this_$iv3, Reflection.getOrCreateKotlinClass(FontViewModel.class), null, definition$iv9, Kind.Factory, CollectionsKt.emptyList());
		final FactoryInstanceFactory factory$iv$iv9 = new FactoryInstanceFactory(instanceFactory$iv$iv9);
		$this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv9.getPrimaryType(), null, this_$iv), factory$iv$iv9, false);
		return Unit.INSTANCE;
	}
}
