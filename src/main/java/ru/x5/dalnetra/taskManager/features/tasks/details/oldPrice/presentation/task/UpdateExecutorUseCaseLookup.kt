/*
 * Hands out an UpdateExecutorUseCase through a () -> UpdateExecutorUseCase, fetching it from the
 * given Koin scope at call time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdateExecutorUseCase

internal class UpdateExecutorUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdateExecutorUseCase {

    /**
     * Qualifier and parameters are forwarded as given; Koin throws if the scope holds no matching
     * definition.
     */
    override fun invoke(): UpdateExecutorUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
