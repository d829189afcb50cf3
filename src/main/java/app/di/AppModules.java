package app.di;

/**
 * Each field wraps one module definition's instance. The registrations themselves live in that
 * definition's invoke.
 */
final public class AppModules {

	public static final jd.a_2 servicesModule = a4.d_2.M(ServicesModuleDefinition.instance);

	public static final jd.a_2 repositoriesModule = a4.d_2.M(RepositoriesModuleDefinition.instance);

	public static final jd.a_2 preferencesModule = a4.d_2.M(PreferencesModuleDefinition.instance);
}
