/*
 * Supplies ObserveUserAuthenticationStateUseCase from Koin through a function call. The provider
 * keeps no instance, so each invoke performs a fresh get with the same qualifier and parameters.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.app.components.root.domain.useCase.ObserveUserAuthenticationStateUseCase

private class ObserveUserAuthenticationStateUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ObserveUserAuthenticationStateUseCase {
    override fun invoke(): ObserveUserAuthenticationStateUseCase {
        // The component's own scope is preferred when it is a KoinScopeComponent. Otherwise
        // resolution goes to the root scope of the component's Koin.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
