/*
 * Looks up an AsuzScreenAnalytics instance in Koin on every call, so it can be handed out as a
 * no-argument factory. The qualifier and parameters supplier may be null.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.asuz.presentation.analytics.AsuzScreenAnalytics

@Suppress("FunctionNaming")
class AsuzScreenAnalyticsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AsuzScreenAnalytics {
    override fun invoke(): AsuzScreenAnalytics {
        // A component with its own scope resolves from that scope; any other component uses the
        // root scope of its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
