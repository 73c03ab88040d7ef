/*
 * Wraps a Koin lookup of ReleaseWriteOffDocumentUseCase as a no-argument function, so resolution
 * waits until a caller invokes it.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.ReleaseWriteOffDocumentUseCase

// Resolves from the component's own scope when it has one, otherwise from the root scope.
class ReleaseWriteOffDocumentUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ReleaseWriteOffDocumentUseCase> {
    /**
     * Each call resolves again, so a factory definition yields a new use case every time while a
     * single definition returns the same one.
     */
    override operator fun invoke(): ReleaseWriteOffDocumentUseCase = if (component is KoinScopeComponent) {
        component.scope.get(qualifier, parameters)
    } else {
        component.getKoin().get(qualifier, parameters)
    }
}
