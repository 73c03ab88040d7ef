/*
 * Lazy factory that resolves a FetchSealActionsUseCase from a Koin scope each time it is invoked,
 * with the given qualifier and optional parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FetchSealActionsUseCase

private class FetchSealActionsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FetchSealActionsUseCase {

    /**
     * The type to resolve is inferred from the declared return type.
     */
    override fun invoke(): FetchSealActionsUseCase = scope.get(qualifier, parameters)
}
