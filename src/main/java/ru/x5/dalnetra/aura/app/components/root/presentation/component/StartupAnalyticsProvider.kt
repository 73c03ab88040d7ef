/*
 * Provides StartupAnalytics as a Koin lookup behind a function type. The qualifier and parameters
 * are fixed at construction and reused on every invoke.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.app.analytics.StartupAnalytics

private class StartupAnalyticsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> StartupAnalytics {
    override fun invoke(): StartupAnalytics {
        // Lookup goes to the component's scope for a KoinScopeComponent and to the root scope for
        // any other KoinComponent.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
