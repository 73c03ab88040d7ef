/*
 * Function value that looks up CartComponentRepository in Koin on every call, with the qualifier
 * and parameters fixed when the object was built.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class CartComponentRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CartComponentRepository {

    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override fun invoke(): CartComponentRepository {
        return if (component is KoinScopeComponent) {
            // A null qualifier picks the unqualified definition, and a missing definition makes
            // Koin throw rather than return null.
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
