/*
 * Koin definition body that builds PhotoViewModel from the NoteRepository singleton in the calling
 * scope; ViewModelsModuleDefinition registers it with kind Factory.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.theme.repository.NoteRepository;
import app.viewmodel.PhotoViewModel;

public final class ViewModelRepoDefinition extends Lambda implements Function2 {

	public static final ViewModelRepoDefinition instance = new ViewModelRepoDefinition();

	public ViewModelRepoDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final Scope scope = (Scope) $this$viewModel;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Looking up NoteRepository may create it on first use, which in turn resolves
		// NoteLocalDataSource through SingleServiceDefinition.
		return new PhotoViewModel((NoteRepository) scope.get(Reflection.getOrCreateKotlinClass(NoteRepository.class), null, null));
	}
}
