/*
 * Builds three Koin modules once, when the class is initialised, each by running one declaration
 * lambda with createdAtStart set to false.
 */
package app.di;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

final public class AppModules {

	public static final Module servicesModule = ModuleDSLKt.module(false, ServicesModuleDefinition.instance);

	public static final Module repositoriesModule = ModuleDSLKt.module(false, RepositoriesModuleDefinition.instance);

	public static final Module preferencesModule = ModuleDSLKt.module(false, PreferencesModuleDefinition.instance);
}
