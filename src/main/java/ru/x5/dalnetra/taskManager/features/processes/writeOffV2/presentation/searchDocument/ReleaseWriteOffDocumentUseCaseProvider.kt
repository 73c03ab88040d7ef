/*
 * Deferred Koin lookup of ReleaseWriteOffDocumentUseCase packaged as a no-argument function, so
 * the dependency is resolved when called rather than when constructed.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.ReleaseWriteOffDocumentUseCase

private class ReleaseWriteOffDocumentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ReleaseWriteOffDocumentUseCase {
    /**
     * Resolution repeats on each call with the captured qualifier and parameters.
     */
    override fun invoke() = scope.get<ReleaseWriteOffDocumentUseCase>(qualifier, parameters)
}
