/*
 * Resolves ManualRequestCartUpdateItemCountUseCase from Koin on demand, repeating the lookup on
 * each call with the qualifier and parameters given to the constructor.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestCartUpdateItemCountUseCase

class UpdateItemCountUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ManualRequestCartUpdateItemCountUseCase {
    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override fun invoke(): ManualRequestCartUpdateItemCountUseCase {
        return if (component is KoinScopeComponent) {
            // The parameters definition, when not null, is evaluated by Koin at lookup time, so
            // values it captures are read per call.
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
