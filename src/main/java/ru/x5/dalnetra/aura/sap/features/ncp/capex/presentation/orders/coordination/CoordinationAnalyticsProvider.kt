/*
 * Resolves CoordinationAnalytics from Koin on each invocation, passing the stored qualifier and
 * parameters factory into the lookup.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class CoordinationAnalyticsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? {
        // A scope component is resolved through its own scope; any other component falls back to
        // the Koin root scope, and the result is returned untyped as Any?.
        return if (component is KoinScopeComponent) {
            component.scope.get<CoordinationAnalytics>(
                CoordinationAnalytics::class, qualifier, parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get<CoordinationAnalytics>(
                CoordinationAnalytics::class, qualifier, parameters
            )
        }
    }
}
