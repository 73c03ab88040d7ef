/*
 * Supplies a CreateWriteOffDocumentPositionUseCase by resolving it from a Koin scope with the
 * stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CreateWriteOffDocumentPositionUseCase

class CreateWriteOffDocumentPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CreateWriteOffDocumentPositionUseCase {
    /**
     * Resolves afresh on each call, and whether the instance is shared depends on its Koin
     * registration.
     */
    override fun invoke(): CreateWriteOffDocumentPositionUseCase =
        scope.get(qualifier, parameters)
}
