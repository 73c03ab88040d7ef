/*
 * Acts as a function that looks up a ConnectivityAnalyticsReporter in Koin on every call. The
 * stored qualifier and parameters are forwarded to get unchanged.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.app.analytics.ConnectivityAnalyticsReporter

private class ConnectivityAnalyticsReporterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ConnectivityAnalyticsReporter {
    override fun invoke(): ConnectivityAnalyticsReporter {
        // A KoinScopeComponent resolves through its own scope. Any other component falls back to
        // the root scope of its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
