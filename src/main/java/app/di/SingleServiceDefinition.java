/*
 * Koin definition body that builds a NoteRepository from the NoteLocalDataSource in the calling
 * scope; ServicesModuleDefinition registers it as a singleton, and PhotoViewModel's factory
 * consumes the result.
 */
package app.di;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.data.local.NoteLocalDataSource;
import app.theme.repository.NoteRepository;

public final class SingleServiceDefinition extends Lambda implements Function2 {

	public static final SingleServiceDefinition instance = new SingleServiceDefinition();

	public SingleServiceDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// The dependency is resolved into a local first and then handed to the constructor, which
		// behaves the same as the inline lookups of the sibling definitions.
		final NoteLocalDataSource noteLocalDataSource = (NoteLocalDataSource) scope.get(Reflection.getOrCreateKotlinClass(NoteLocalDataSource.class)
			, null, null);
		return new NoteRepository(noteLocalDataSource);
	}
}
