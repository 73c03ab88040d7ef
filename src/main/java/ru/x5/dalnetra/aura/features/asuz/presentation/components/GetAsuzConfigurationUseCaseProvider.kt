/*
 * Looks up the GetAsuzConfigurationUseCase in Koin on each invocation, so it can be passed around
 * as a no-argument factory. The qualifier and parameters supplier may be null.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.features.asuz.domain.useCase.GetAsuzConfigurationUseCase

@Suppress("FunctionNaming")
class GetAsuzConfigurationUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetAsuzConfigurationUseCase {
    override fun invoke(): GetAsuzConfigurationUseCase {
        // Scope components resolve from their own scope. Any other component uses its Koin
        // instance's root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
