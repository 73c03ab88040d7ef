/*
 * Delays the lookup of the delete-CIS use case until it is needed. The provider keeps a Koin scope
 * with an optional qualifier and parameters, and it resolves the use case only when it is called
 * as a function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteCisPositionUseCase

internal class DeleteCisPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> DeleteCisPositionUseCase {
    override fun invoke(): DeleteCisPositionUseCase {
        return scope.get(
            DeleteCisPositionUseCase::class,
            qualifier,
            parameters
        )
    }
}
