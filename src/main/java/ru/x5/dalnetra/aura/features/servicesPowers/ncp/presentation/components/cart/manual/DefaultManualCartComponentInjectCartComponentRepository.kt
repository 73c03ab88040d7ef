/*
 * Function object that resolves CartComponentRepository from Koin at every invocation, forwarding
 * the optional qualifier and parameter supplier as given.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class DefaultManualCartComponentInjectCartComponentRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CartComponentRepository {
    override fun invoke(): CartComponentRepository {
        // When the component carries its own Koin scope, lookup happens there, so scope-bound
        // instances are returned.
        return if (component is KoinScopeComponent) {
            component.scope.get(CartComponentRepository::class, qualifier, parameters)
        } else {
            // Without such a scope, lookup goes to the Koin root scope.
            component.koin.scopeRegistry.rootScope.get(CartComponentRepository::class, qualifier, parameters)
        }
    }
}
