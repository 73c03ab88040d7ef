/*
 * Looks up GetWriteOffReasonsUseCase in Koin when invoked, from the component's scope if it has
 * one and from the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffReasonsUseCase

class GetWriteOffReasonsUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any) {
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get(GetWriteOffReasonsUseCase::class, qualifier, parameters)
        } else {
            // The root scope is reached through the component's Koin instance, so only definitions
            // registered in that root scope are found.
            component.getKoin().scopeRegistry.rootScope.get(GetWriteOffReasonsUseCase::class, qualifier, parameters)
        }
    }
}
