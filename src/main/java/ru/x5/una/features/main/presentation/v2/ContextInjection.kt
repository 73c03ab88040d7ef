/*
 * Resolves an Android Context from Koin on every call, using the component's own scope when it is
 * a scope component and the global root scope otherwise.
 */
package ru.x5.una.features.main.presentation.v2

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class ContextInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Context {
    /**
     * Nothing is cached, so each call repeats the lookup with the same qualifier and parameters.
     */
    override operator fun invoke(): Context =
        if (component is KoinScopeComponent)
            component.scope.get(qualifier, parameters)
        else
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
