/*
 * Looks up the auto order repository through Koin on each invocation, passing the stored qualifier
 * and parameters straight to the lookup.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.AutoOrderRepository

class AutoOrderRepositoryProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AutoOrderRepository {

    /**
     * Components that own a Koin scope resolve from that scope; all others resolve from the Koin
     * root scope.
     */
    override operator fun invoke() = if (koinComponent is KoinScopeComponent) {
        koinComponent.scope.get<AutoOrderRepository>(qualifier, parameters)
    } else {
        koinComponent.getKoin().scopeRegistry.rootScope.get<AutoOrderRepository>(qualifier, parameters)
    }
}
