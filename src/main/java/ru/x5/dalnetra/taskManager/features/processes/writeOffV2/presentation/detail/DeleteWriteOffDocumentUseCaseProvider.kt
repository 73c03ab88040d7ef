/*
 * Wraps a Koin lookup of DeleteWriteOffDocumentUseCase as a no-argument function, so the use case
 * is fetched only when the function is called.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.DeleteWriteOffDocumentUseCase

// Resolves from the component's own scope when it has one, otherwise from the root scope.
class DeleteWriteOffDocumentUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<DeleteWriteOffDocumentUseCase> {
    /**
     * A null qualifier selects the unnamed definition for the type, and null parameters inject
     * nothing into it.
     */
    override operator fun invoke(): DeleteWriteOffDocumentUseCase = if (component is KoinScopeComponent) {
        component.scope.get(qualifier, parameters)
    } else {
        // If no matching definition is registered, Koin throws here rather than returning null.
        component.getKoin().get(qualifier, parameters)
    }
}
