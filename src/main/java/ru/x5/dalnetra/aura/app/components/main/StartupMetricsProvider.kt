/*
 * Resolves StartupMetrics from Koin on each invocation. The scope is the component's own one when
 * it is a KoinScopeComponent, and otherwise the root scope.
 */
package ru.x5.dalnetra.aura.app.components.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics

private class StartupMetricsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StartupMetrics {

    override fun invoke(): StartupMetrics {
        val scope = when(component){
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameters are passed through as they are, and Koin throws when no
        // definition matches.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
