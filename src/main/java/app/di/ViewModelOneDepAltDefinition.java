/*
 * Koin definition body that returns a new PasswordGuardViewModel wrapping the
 * AccountRepositoryImpl singleton; it is registered with kind Factory, so each request gets its
 * own view model.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.theme.repository.AccountRepositoryImpl;
import app.viewmodel.PasswordGuardViewModel;

/**
 * Builds PasswordGuardViewModel. PasswordViewModel, from ViewModelOneDepDefinition, is made the same way
 * from the same AccountRepositoryImpl lookup.
 */
public final class ViewModelOneDepAltDefinition extends Lambda implements Function2 {

	public static final ViewModelOneDepAltDefinition instance = new ViewModelOneDepAltDefinition();

	public ViewModelOneDepAltDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final Scope scope = (Scope) $this$viewModel;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Separate PasswordGuardViewModel instances therefore share one repository, so any state
		// the repository keeps is seen by all of them and by PasswordViewModel.
		return new PasswordGuardViewModel((AccountRepositoryImpl) scope.get(Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, null));
	}
}
