/*
 * Turns a Koin lookup of CheckCisUseCase into a callable function type, so resolution happens when
 * invoked rather than when the provider is built.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.CheckCisUseCase

internal class CheckCisUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CheckCisUseCase {
    /**
     * Resolution uses the captured scope, qualifier and parameters each time; Koin throws when
     * nothing matches.
     */
    override fun invoke(): CheckCisUseCase =
        scope.get(CheckCisUseCase::class, qualifier, parameters)
}
