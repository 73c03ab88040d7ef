/*
 * Resolves a GetWriteOffPositionsUseCase from a Koin scope whenever invoked, using the qualifier
 * and optional parameter supplier given at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.useCase.GetWriteOffPositionsUseCase

private class InjectGetWriteOffPositionsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetWriteOffPositionsUseCase {
    /**
     * No result is stored, so each call is a separate scope lookup.
     */
    override fun invoke(): GetWriteOffPositionsUseCase = scope.get(
        clazz = GetWriteOffPositionsUseCase::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
