/*
 * Wraps a Koin lookup of AddCisToWriteOffDocumentUseCase in a no-argument function, so callers can
 * get the use case on demand from the stored scope, qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddCisToWriteOffDocumentUseCase

internal class AddCisToWriteOffDocumentUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddCisToWriteOffDocumentUseCase {
    /**
     * Each call resolves again through Koin; a null qualifier or parameter lambda means an
     * unqualified lookup without parameters.
     */
    override fun invoke(): AddCisToWriteOffDocumentUseCase =
        scope.get(AddCisToWriteOffDocumentUseCase::class, qualifier, parameters)
}
