/*
 * Builds the view-model Koin module once, at class initialisation, with createdAtStart false.
 */
package app.di;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

final public class ViewModelModules {

	public static final Module viewModelsModule = ModuleDSLKt.module(false, ViewModelsModuleDefinition.instance);
}
