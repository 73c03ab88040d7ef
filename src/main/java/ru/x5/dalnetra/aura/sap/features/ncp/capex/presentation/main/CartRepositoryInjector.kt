/*
 * Resolves a CartRepository through Koin on every call, so the object works as a lazy provider;
 * the qualifier and parameters factory are passed through unchanged to the lookup.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CartRepository

class CartRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CartRepository {
    override fun invoke(): CartRepository {
        // A scoped component resolves from its own scope; any other component falls back to its
        // Koin root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get<CartRepository>(qualifier, parameters)
        }
        else {
            component.getKoin().scopeRegistry.rootScope.get<CartRepository>(qualifier, parameters)
        }
    }
}
