/*
 * Function object that looks up ManualCartClearUseCase in Koin on each call, handing over the
 * optional qualifier and parameter supplier untouched.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase.ManualCartClearUseCase

class DefaultManualCartComponentInjectClearUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ManualCartClearUseCase {
    override fun invoke(): ManualCartClearUseCase {
        // Components that implement KoinScopeComponent resolve from their own scope, which can see
        // scoped definitions.
        return if (component is KoinScopeComponent) {
            component.scope.get(ManualCartClearUseCase::class, qualifier, parameters)
        } else {
            // Plain Koin components resolve from the root scope instead.
            component.koin.scopeRegistry.rootScope.get(ManualCartClearUseCase::class, qualifier, parameters)
        }
    }
}
