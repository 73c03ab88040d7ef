/*
 * Resolves OrderRepository from Koin on every invocation, in the same way as the analytics
 * provider: through the component's own scope when it is a KoinScopeComponent, and otherwise
 * through the root scope.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.OrderRepository

private class OrderRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Each call performs a fresh lookup and returns it as Any?, so callers must cast the result to
     * OrderRepository themselves.
     */
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            component.scope.get<OrderRepository>(OrderRepository::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<OrderRepository>(
                OrderRepository::class, qualifier, parameters
            )
        }
    }
}
