/*
 * Defers obtaining UpdateWriteOffDocumentPositionUseCase from Koin until the provider function is
 * called, using the scope, optional qualifier and optional parameters it was built with.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffDocumentPositionUseCase

internal class UpdateWriteOffDocumentPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateWriteOffDocumentPositionUseCase {
    /**
     * Every call resolves afresh from the scope; a null qualifier picks the unqualified definition
     * and a null lambda supplies no parameters.
     */
    override fun invoke(): UpdateWriteOffDocumentPositionUseCase =
        scope.get(UpdateWriteOffDocumentPositionUseCase::class, qualifier, parameters)
}
