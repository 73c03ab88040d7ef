/*
 * Packages a Koin lookup of DeleteWriteOffDocumentPositionUseCase as a function value, so the use
 * case is obtained only when the provider is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWriteOffDocumentPositionUseCase

internal class DeleteWriteOffDocumentPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeleteWriteOffDocumentPositionUseCase {
    /**
     * Each call repeats the scope lookup with the stored qualifier and parameters; a null
     * qualifier selects the unqualified definition, and no match makes Koin throw.
     */
    override fun invoke(): DeleteWriteOffDocumentPositionUseCase =
        scope.get(DeleteWriteOffDocumentPositionUseCase::class, qualifier, parameters)
}
