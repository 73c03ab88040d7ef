/*
 * Offers GetWriteOffPositionsUseCase as a no-argument function that resolves it from a Koin scope
 * with an optional qualifier and parameter lambda.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase

internal class GetWriteOffPositionsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetWriteOffPositionsUseCase {
    /**
     * Resolution happens on each call, evaluating the parameter lambda then; Koin throws when no
     * matching definition is registered.
     */
    override fun invoke(): GetWriteOffPositionsUseCase =
        scope.get(GetWriteOffPositionsUseCase::class, qualifier, parameters)
}
