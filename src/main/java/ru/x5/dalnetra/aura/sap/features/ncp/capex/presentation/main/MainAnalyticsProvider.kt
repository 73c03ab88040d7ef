/*
 * Builds a factory function that looks up MainAnalytics in Koin each time it is invoked. The
 * public function hides the private class behind a plain function type. The class keeps the
 * optional qualifier and parameters and passes them to whichever scope it picks on each call.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal fun mainAnalyticsProvider(
    component: KoinComponent,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> MainAnalytics = MainAnalyticsProvider(component, qualifier, parameters)

private class MainAnalyticsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> MainAnalytics {

    // Scoped components resolve from their own scope, others from the root scope
    override fun invoke(): MainAnalytics = if (component is KoinScopeComponent) {
        // A KoinScopeComponent resolves from its own scope, so definitions scoped there are
        // visible.
        component.scope.get(qualifier = qualifier, parameters = parameters)
    } else {
        val rootScope: Scope = component.getKoin().scopeRegistry.rootScope
        // The root scope is taken from the scope registry, and the same qualifier and parameters
        // are passed through.
        rootScope.get(qualifier = qualifier, parameters = parameters)
    }
}
