/*
 * Turns a Koin scope lookup for UpdateTaskStateUseCase into a () -> UpdateTaskStateUseCase,
 * resolved only when it is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdateTaskStateUseCase

internal class UpdateTaskStateUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdateTaskStateUseCase {

    /**
     * The scope, qualifier and parameters factory fixed at construction are reused for every
     * lookup.
     */
    override fun invoke(): UpdateTaskStateUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
