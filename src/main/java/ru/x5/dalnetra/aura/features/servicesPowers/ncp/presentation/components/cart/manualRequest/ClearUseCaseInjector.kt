/*
 * Deferred provider of ManualRequestCartClearUseCase: nothing is resolved at construction, only
 * when the function is invoked, using the stored qualifier and parameters.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualRequestCartClearUseCase

class ClearUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ManualRequestCartClearUseCase {
    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override fun invoke(): ManualRequestCartClearUseCase {
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            // Non-scope components reach the root scope through their Koin instance, so only
            // definitions visible from the root scope can be found here.
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
