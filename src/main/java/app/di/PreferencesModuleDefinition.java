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
		final Module $this$module$iv = (Module) $this$module;
		Intrinsics.checkNotNullParameter($this$module$iv, "$this$module");
		// Only this registration passes a non-null third argument. "prefs_app" goes into both the
		// factory and its key, where other modules use null.
		final Qualifier this_$iv = new StringQualifier("prefs_app");
		final SharedPreferencesDefinition definition$iv = SharedPreferencesDefinition.instance;
		final Qualifier this_$iv2 = ScopeRegistry.Companion.getRootScopeQualifier();
		// The SharedPreferences instance itself is built by SharedPreferencesDefinition.
		final BeanDefinition instanceFactory$iv$iv = new BeanDefinition(this_$iv2, Reflection.getOrCreateKotlinClass(SharedPreferences.class), this_$iv, definition$iv, Kind.Singleton, CollectionsKt.emptyList());
		final SingleInstanceFactory factory$iv$iv = new SingleInstanceFactory(instanceFactory$iv$iv); $this$module$iv.saveMapping(BeanDefinitionKt.indexKey(instanceFactory$iv$iv.getPrimaryType(), this_$iv, this_$iv2), factory$iv$iv, false);
		if ($this$module$iv.get_createdAtStart()) {
			$this$module$iv.getEagerInstances().add(factory$iv$iv);
		}
		return Unit.INSTANCE;
	}
}
