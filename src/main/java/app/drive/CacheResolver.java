package app.drive;

import app.theme.repository.EmptyService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

/**
 * Resolves and returns an instance of [EmptyService] from a Koin component.
 * A scope component resolves it from its own scope, any other component from the root scope.
 *
 * @param component The Koin component used to resolve the dependency.
 * @return An instance of [EmptyService], managed by the Koin container.
 */
public final class CacheResolver extends Lambda implements Function0 {
    public final KoinComponent component;

    public CacheResolver(KoinComponent aKoinComponent) {
        super(0);
        this.component = aKoinComponent;
    }

    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        Scope scope = koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope()
                : koinComponent.getKoin().getScopeRegistry().getRootScope();
        return scope.get(Reflection.getOrCreateKotlinClass(EmptyService.class), null, null);
    }
}
