/*
 * Resolves an instance of CartAnalytics through Koin on each invoke, using the component's own
 * scope when it is a KoinScopeComponent and the Koin root scope otherwise, passing the qualifier
 * and lazy parameters through unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class CartAnalyticsResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {
    override fun invoke(): Any = if (component is KoinScopeComponent) {
        component.scope.get(CartAnalytics::class, qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope.get(CartAnalytics::class, qualifier, parameters)
    }
}
