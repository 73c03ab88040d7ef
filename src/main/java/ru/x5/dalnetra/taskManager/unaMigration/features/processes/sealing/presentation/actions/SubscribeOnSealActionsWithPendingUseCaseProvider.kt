/*
 * Lazy factory that resolves a SubscribeOnSealActionsWithPendingUseCase from a Koin scope on every
 * invocation, with an optional qualifier and parameter supplier.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.SubscribeOnSealActionsWithPendingUseCase

private class SubscribeOnSealActionsWithPendingUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubscribeOnSealActionsWithPendingUseCase {

    /**
     * A null parameters supplier resolves the definition without injected parameters.
     */
    override fun invoke(): SubscribeOnSealActionsWithPendingUseCase = scope.get(qualifier, parameters)
}
