/*
 * Function object that fetches ManualCartUpdateItemCountUseCase from Koin whenever it is invoked,
 * with the optional qualifier and lazily built parameters forwarded unchanged.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualCartUpdateItemCountUseCase

class DefaultManualCartComponentInjectUpdateItemCountUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ManualCartUpdateItemCountUseCase {
    override fun invoke(): ManualCartUpdateItemCountUseCase {
        // If the component has its own Koin scope, the use case comes from there, so any
        // scope-specific binding applies.
        return if (component is KoinScopeComponent) {
            component.scope.get(ManualCartUpdateItemCountUseCase::class, qualifier, parameters)
        } else {
            // Otherwise the use case is taken from the Koin root scope.
            component.koin.scopeRegistry.rootScope.get(ManualCartUpdateItemCountUseCase::class, qualifier, parameters)
        }
    }
}
