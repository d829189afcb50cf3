/*
 * Koin definition body that produces a SettingsRepository from the ThemeSettingsSource in the
 * calling scope; ServicesModuleDefinition uses it as the singleton factory for SettingsRepository.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.data.local.ThemeSettingsSource;
import app.theme.repository.SettingsRepository;

public final class SingleDepUseCaseDefinition extends Lambda implements Function2 {

	public static final SingleDepUseCaseDefinition instance = new SingleDepUseCaseDefinition();

	public SingleDepUseCaseDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Resolving ThemeSettingsSource may in turn run SingleWrapperDefinition and fetch
		// ThemeLocalDataSource, if neither singleton exists yet.
		return new SettingsRepository((ThemeSettingsSource) scope.get(Reflection.getOrCreateKotlinClass(ThemeSettingsSource.class), null, null));
	}
}
