/*
 * Supplies a CreateWriteOffDocumentPositionsUseCase from Koin lazily: nothing is resolved until
 * invoke runs, and each call repeats the lookup, so whether the same instance comes back depends
 * on how the definition is declared.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.CreateWriteOffDocumentPositionsUseCase

class CreateWriteOffDocumentPositionsUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any) {
    override fun invoke(): Any {
        // Scoped components use their own scope; all others use the root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(CreateWriteOffDocumentPositionsUseCase::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(CreateWriteOffDocumentPositionsUseCase::class, qualifier, parameters)
        }
    }
}
