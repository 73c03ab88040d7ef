/*
 * Wraps a Koin lookup of DeleteWriteOffDocumentPositionsUseCase as a no-argument function, passing
 * the qualifier and parameters stored at construction to every lookup unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.DeleteWriteOffDocumentPositionsUseCase

// Resolves from the component's own scope when it has one, otherwise from the root scope.
class DeleteWriteOffDocumentPositionsUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<DeleteWriteOffDocumentPositionsUseCase> {
    /**
     * No instance is kept here, so every call repeats the lookup, and whether callers share one
     * use case depends on its Koin definition.
     */
    override operator fun invoke(): DeleteWriteOffDocumentPositionsUseCase = if (component is KoinScopeComponent) {
        // Because component is a val, the is check smart-casts it, which is what makes scope
        // reachable here.
        component.scope.get(qualifier, parameters)
    } else {
        component.getKoin().get(qualifier, parameters)
    }
}
