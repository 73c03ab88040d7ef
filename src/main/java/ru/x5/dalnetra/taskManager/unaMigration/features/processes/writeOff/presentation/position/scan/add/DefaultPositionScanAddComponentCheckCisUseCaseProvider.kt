/*
 * Turns a Koin scope plus an optional qualifier and parameter supplier into a callable that
 * returns CheckCisUseCase.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CheckCisUseCase

// Resolves the use case from the Koin scope when first requested.
class CheckCisUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CheckCisUseCase?> {
    /**
     * Returns a non-null value though the Function0 type is nullable, so direct callers need no
     * null check.
     */
    override operator fun invoke(): CheckCisUseCase {
        return scope.get<CheckCisUseCase>(CheckCisUseCase::class, qualifier, parameters)
    }
}
