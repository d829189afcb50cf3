/*
 * Koin definition that creates EmojiSettingsViewModel. The scope and parameters holder are
 * null-checked, then a new view model is returned without reading either of them.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.viewmodel.EmojiSettingsViewModel;

/**
 * Builds EmojiSettingsViewModel, which takes no inputs.
 */
public final class EmojiSettingsViewModelDefinition extends Lambda implements Function2 {

	public static final EmojiSettingsViewModelDefinition instance = new EmojiSettingsViewModelDefinition();

	public EmojiSettingsViewModelDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$viewModel, Object it) {
		final Scope scope = (Scope) $this$viewModel;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Nothing is resolved from the scope here, so adding a constructor dependency means adding
		// a scope.get call as well.
		return new EmojiSettingsViewModel();
	}
}
