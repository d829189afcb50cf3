/*
 * Koin definition that creates a NoteLocalDataSource wired to the ThemeLocalDataSource found in
 * the calling scope, after null-checking the scope and parameters holder.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.local.NoteLocalDataSource;
import app.data.local.ThemeLocalDataSource;

/**
 * Builds NoteLocalDataSource from the registered ThemeLocalDataSource.
 */
public final class NoteLocalDataSourceDefinition extends Lambda implements Function2 {

	public static final NoteLocalDataSourceDefinition instance = new NoteLocalDataSourceDefinition();

	public NoteLocalDataSourceDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// The ThemeLocalDataSource comes from whichever definition the scope holds for that type.
		// If it is registered as a single, every note source built here shares one instance.
		return new NoteLocalDataSource((ThemeLocalDataSource) scope.get(Reflection.getOrCreateKotlinClass(ThemeLocalDataSource.class), null, null));
	}
}
