/*
 * Provides DeleteWithoutCisPositionUseCase lazily as a no-argument function backed by a Koin scope
 * lookup with an optional qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.DeleteWithoutCisPositionUseCase

internal class DeleteWithoutCisPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeleteWithoutCisPositionUseCase {
    /**
     * The lookup runs on every call, so the parameter lambda is evaluated each time; a missing
     * definition makes Koin throw.
     */
    override fun invoke(): DeleteWithoutCisPositionUseCase =
        scope.get(DeleteWithoutCisPositionUseCase::class, qualifier, parameters)
}
