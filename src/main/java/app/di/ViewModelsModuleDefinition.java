package app.di;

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
 * Registers nine view models. Unlike the other modules, each factory is wrapped in hd.a_2, carries
 * 2 as its last argument, and goes straight to the module's a method with no flag check.
 */
public final class ViewModelsModuleDefinition extends b9.k_2 implements a9.l_2 {

	public static final ViewModelsModuleDefinition instance = new ViewModelsModuleDefinition();

	public ViewModelsModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final jd.a_2 $this$module$iv = (jd.a_2) $this$module;
		b9.j_2.f($this$module$iv, "$this$module");
		final MainViewModelDefinition definition$iv = MainViewModelDefinition.instance;
		// this_$iv2 and this_$iv3 below are the same md.b_2.c reference, so all nine entries and
		// their keys share it.
		final ld.b_2 this_$iv = md.b_2.c;
		final fd.a_2 instanceFactory$iv$iv = new fd.a_2(this_$iv, b9.y_2.a(MainViewModel.class), null, definition$iv, 2);
		final hd.a_2 factory$iv$iv = new hd.a_2(instanceFactory$iv$iv);
		// Each key is built from the factory's b, a null third argument and md.b_2.c. The trailing
		// false is passed for every entry.
		$this$module$iv.a(androidx.lifecycle.j0_2.F(instanceFactory$iv$iv.b, null, this_$iv), factory$iv$iv, false);
		final EmojiSettingsViewModelDefinition definition$iv2 = EmojiSettingsViewModelDefinition.instance;
		final ld.b_2 this_$iv2 = this_$iv;
		final fd.a_2 instanceFactory$iv$iv2 = new fd.a_2(this_$iv2, b9.y_2.a(EmojiSettingsViewModel.class), null, definition$iv2, 2);
		final hd.a_2 factory$iv$iv2 = new hd.a_2(instanceFactory$iv$iv2);
		$this$module$iv.a(androidx.lifecycle.j0_2.F(instanceFactory$iv$iv2.b, null, this_$iv), factory$iv$iv2, false);
		final ViewModelThreeDepsDefinition definition$iv3 = ViewModelThreeDepsDefinition.instance;
		final ld.b_2 this_$iv3 = this_$iv2;
		final fd.a_2 instanceFactory$iv$iv3 = new fd.a_2(this_$iv3, b9.y_2.a(ThreeDepViewModel.class), null, definition$iv3,
			2);
		final hd.a_2 factory$iv$iv3 = new hd.a_2(instanceFactory$iv$iv3);
		$this$module$iv.a(androidx.lifecycle.j0_2.F(instanceFactory$iv$iv3.b, null, this_$iv), factory$iv$iv3, false);
		// The names cross over: ViewModelOneDepDefinition builds SingleDepViewModel, while
		// ViewModelOneDepAltDefinition builds OneDepViewModel.
		final ViewModelOneDepDefinition definition$iv4 = ViewModelOneDepDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv4 = new fd.a_2(this_$iv3, b9.y_2.a(SingleDepViewModel.class), null, definition$iv4, 2);
		final hd.a_2 factory$iv$iv4 = new hd.a_2(instanceFactory$iv$iv4);
		$this$module$iv.a(androidx.lifecycle.j0_2.F(instanceFactory$iv$iv4.b, null, this_$iv), factory$iv$iv4, false);
		final ViewModelOneDepAltDefinition definition$iv5 = ViewModelOneDepAltDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv5 = new fd.a_2(this_$iv3, b9.y_2.a(OneDepViewModel.class), null, definition$iv5, 2);
		final hd.a_2 factory$iv$iv5 = new hd.a_2(instanceFactory$iv$iv5);
		$this$module$iv.a(androidx.lifecycle.j0_2.F(instanceFactory$iv$iv5.b, null, this_$iv), factory$iv$iv5, false);
		// ViewModelSingleDepDefinition builds ThemeViewModel, and ViewModelRepoDefinition builds
		// PhotoViewModel. Pair each class literal with the definition that actually builds it.
		final ViewModelSingleDepDefinition definition$iv6 = ViewModelSingleDepDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv6 = new fd.a_2(this_$iv3, b9.y_2.a(ThemeViewModel.class), null, definition$iv6, 2);
		final hd.a_2 factory$iv$iv6 = new hd.a_2(instanceFactory$iv$iv6);
		$this$module$iv.a(androidx.lifecycle.j0_2.F(instanceFactory$iv$iv6.b, null, this_$iv), factory$iv$iv6, false);
		final ViewModelAccountDefinition definition$iv7 = ViewModelAccountDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv7 = new fd.a_2(this_$iv3, b9.y_2.a(AccountViewModel.class), null, definition$iv7, 2);
		final hd.a_2 factory$iv$iv7 = new hd.a_2(instanceFactory$iv$iv7);
		$this$module$iv.a(androidx.lifecycle.j0_2.F(instanceFactory$iv$iv7.b, null, this_$iv), factory$iv$iv7, false);
		final ViewModelRepoDefinition definition$iv8 = ViewModelRepoDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv8 = new fd.a_2(this_$iv3, b9.y_2.a(PhotoViewModel.class), null, definition$iv8, 2);
		final hd.a_2 factory$iv$iv8 = new hd.a_2(instanceFactory$iv$iv8);
		$this$module$iv.a(androidx.lifecycle.j0_2.F(instanceFactory$iv$iv8.b, null, this_$iv), factory$iv$iv8, false);
		// FontViewModel comes from ViewModelFourDepsDefinition, the only entry that needs four
		// lookups.
		final ViewModelFourDepsDefinition definition$iv9 = ViewModelFourDepsDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv9 = new fd.a_2(this_$iv3, b9.y_2.a(FontViewModel.class), null, definition$iv9, 2);
		final hd.a_2 factory$iv$iv9 = new hd.a_2(instanceFactory$iv$iv9);
		$this$module$iv.a(androidx.lifecycle.j0_2.F(instanceFactory$iv$iv9.b, null, this_$iv), factory$iv$iv9, false);
		return n8.p_2.a;
	}
}
