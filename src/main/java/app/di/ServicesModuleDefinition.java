package app.di;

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
public final class ServicesModuleDefinition extends b9.k_2 implements a9.l_2 {

	public static final ServicesModuleDefinition instance = new ServicesModuleDefinition();

	public ServicesModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final jd.a_2 $this$module$iv = (jd.a_2) $this$module;
		b9.j_2.f($this$module$iv, "$this$module");
		final SingleServiceDefinition definition$iv = SingleServiceDefinition.instance;
		// As in the repositories module, every entry uses one shared md.b_2.c and a null third
		// argument.
		final ld.b_2 this_$iv = md.b_2.c;
		final fd.a_2 instanceFactory$iv$iv = new fd.a_2(this_$iv, b9.y_2.a(NoteRepository.class), null, definition$iv, 1);
		final hd.c_2 factory$iv$iv = c.a_2.d(instanceFactory$iv$iv, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv.b, null, this_$iv),
			false);
		// The registration is kept only when the module's a flag is true.
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv);
		}
		// SingleUseCaseDefinition builds QuanoDexRepository from CacheSource, DataSource and
		// SharedPreferencesHolder.
		final SingleUseCaseDefinition definition$iv2 = SingleUseCaseDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv2 = new fd.a_2(this_$iv, b9.y_2.a(QuanoDexRepository.class), null, definition$iv2, 1);
		final hd.c_2 factory$iv$iv2 = c.a_2.d(instanceFactory$iv$iv2, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv2.b, null, this_$iv),
			false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv2);
		}
		// AccountRepositoryImpl is registered under its concrete class. ThreeDepViewModel,
		// SingleDepViewModel, OneDepViewModel, AccountViewModel and FontViewModel all ask for that
		// exact class.
		final SingleUseCaseAltDefinition definition$iv3 = SingleUseCaseAltDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv3 = new fd.a_2(this_$iv, b9.y_2.a(AccountRepositoryImpl.class), null, definition$iv3, 1);
		final hd.c_2 factory$iv$iv3 = c.a_2.d(instanceFactory$iv$iv3, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv3.b, null, this_$iv),
			false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv3);
		}
		// Definition names do not follow the built types: SingleHandlerDefinition builds
		// ThemeRepositoryImpl, and SingleDepUseCaseDefinition builds SettingsRepository.
		final SingleHandlerDefinition definition$iv4 = SingleHandlerDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv4 = new fd.a_2(this_$iv, b9.y_2.a(ThemeRepositoryImpl.class), null, definition$iv4, 1);
		final hd.c_2 factory$iv$iv4 = c.a_2.d(instanceFactory$iv$iv4, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv4.b, null, this_$iv),
			false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv4);
		}
		final SingleDepUseCaseDefinition definition$iv5 = SingleDepUseCaseDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv5 = new fd.a_2(this_$iv, b9.y_2.a(SettingsRepository.class), null, definition$iv5, 1);
		final hd.c_2 factory$iv$iv5 = c.a_2.d(instanceFactory$iv$iv5, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv5.b, null, this_$iv),
			false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv5);
		}
		final SingleEmptyDefinition definition$iv6 = SingleEmptyDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv6 = new fd.a_2(this_$iv, b9.y_2.a(EmptyService.class), null, definition$iv6, 1);
		final hd.c_2 factory$iv$iv6 = c.a_2.d(instanceFactory$iv$iv6, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv6.b, null, this_$iv),
			false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv6);
		}
		final SingleMapperDefinition definition$iv7 = SingleMapperDefinition.instance;
		final fd.a_2 instanceFactory$iv$iv7 = new fd.a_2(this_$iv, b9.y_2.a(MapperImpl.class), null, definition$iv7, 1);
		final hd.c_2 factory$iv$iv7 = c.a_2.d(instanceFactory$iv$iv7, $this$module$iv, androidx.lifecycle.j0_2.F(instanceFactory$iv$iv7.b, null, this_$iv),
			false);
		if ($this$module$iv.a) {
			$this$module$iv.b.add(factory$iv$iv7);
		}
		return n8.p_2.a;
	}

}
