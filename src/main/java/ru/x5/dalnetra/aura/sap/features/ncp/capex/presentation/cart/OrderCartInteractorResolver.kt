/*
 * Looks up an OrderCartInteractor through Koin each time it is invoked, forwarding the optional
 * qualifier and parameter supplier as given.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor.OrderCartInteractor

private class OrderCartInteractorResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {
    /**
     * A KoinScopeComponent resolves from its own scope; any other KoinComponent falls back to the
     * root scope in the scope registry.
     */
    override fun invoke(): Any = if (component is KoinScopeComponent) {
        component.scope.get(OrderCartInteractor::class, qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope.get(OrderCartInteractor::class, qualifier, parameters)
    }
}
