/*
 * Registers one SharedPreferences singleton under the string qualifier prefs_app in the root
 * scope, built by SharedPreferencesDefinition. The bean, the index key and the stored factory all
 * use the same type, qualifier and root scope qualifier.
 */
package app.di;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;

public final class PreferencesModuleDefinition extends Lambda implements Function1 {

	public static final PreferencesModuleDefinition instance = new PreferencesModuleDefinition();

	public PreferencesModuleDefinition() {
		super(1);
	}

	@Override
	public final Object invoke(Object $this$module) {
		final Module module = (Module) $this$module;
		Intrinsics.checkNotNullParameter(module, "$this$module");
		// The qualifier is part of the index key, so a lookup must pass prefs_app; a get for
		// SharedPreferences with a null qualifier does not reach this entry.
		final Qualifier prefsQualifier = new StringQualifier("prefs_app");
		final SharedPreferencesDefinition definition$iv = SharedPreferencesDefinition.instance;
		final Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
		final BeanDefinition sharedPreferencesBean = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), prefsQualifier, definition$iv, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory sharedPreferencesFactory = new SingleInstanceFactory(sharedPreferencesBean); module.saveMapping(BeanDefinitionKt.indexKey(sharedPreferencesBean.getPrimaryType(), prefsQualifier, rootQualifier), sharedPreferencesFactory, false);
		// AppModules creates preferencesModule with createdAtStart false, so there this eager step
		// is skipped and the instance is built on first lookup.
		if (module.get_createdAtStart()) {
			module.getEagerInstances().add(sharedPreferencesFactory);
		}
		return Unit.INSTANCE;
	}
}
