/*
 * Exposes a Koin lookup of AddWithoutCisToWriteOffUseCase as a no-argument function, keeping the
 * scope, optional qualifier and optional parameter lambda given at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.AddWithoutCisToWriteOffUseCase

internal class AddWithoutCisToWriteOffUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddWithoutCisToWriteOffUseCase {
    /**
     * Koin resolves on every call, invoking the parameter lambda then, and throws if no matching
     * definition exists.
     */
    override fun invoke(): AddWithoutCisToWriteOffUseCase =
        scope.get(AddWithoutCisToWriteOffUseCase::class, qualifier, parameters)
}
