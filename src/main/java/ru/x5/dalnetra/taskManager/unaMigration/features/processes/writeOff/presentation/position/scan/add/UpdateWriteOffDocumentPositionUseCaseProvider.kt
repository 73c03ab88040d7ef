/*
 * Supplies an UpdateWriteOffDocumentPositionUseCase on demand by asking the Koin scope with the
 * stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.UpdateWriteOffDocumentPositionUseCase

class UpdateWriteOffDocumentPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UpdateWriteOffDocumentPositionUseCase {
    /**
     * The lookup happens on each call, not at construction, and a scope without a matching
     * definition makes the call throw.
     */
    override fun invoke(): UpdateWriteOffDocumentPositionUseCase =
        scope.get(qualifier, parameters)
}
