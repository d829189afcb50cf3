package app.di;

/**
 * Holds the view-model module on its own, apart from the three modules in AppModules.
 */
final public class ViewModelModules {

	public static final jd.a_2 viewModelsModule = a4.d_2.M(ViewModelsModuleDefinition.instance);
}
