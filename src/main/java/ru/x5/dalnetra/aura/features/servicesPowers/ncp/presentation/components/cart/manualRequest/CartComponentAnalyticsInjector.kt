/*
 * Supplies CartComponentAnalytics lazily: each invocation performs a fresh Koin lookup using the
 * qualifier and parameters captured at construction, so it can serve as a deferred injection
 * function.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.CartComponentAnalytics

class CartComponentAnalyticsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CartComponentAnalytics {

    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override fun invoke(): CartComponentAnalytics {
        return if (component is KoinScopeComponent) {
            // Whether repeated calls yield the same instance depends on the Koin definition kind
            // (single, scoped or factory), not on this class.
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
