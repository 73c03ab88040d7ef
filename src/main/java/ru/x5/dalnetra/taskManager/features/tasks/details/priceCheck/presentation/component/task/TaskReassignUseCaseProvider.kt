/*
 * Resolves TaskReassignUseCase from one fixed Koin scope on each invocation, forwarding the stored
 * qualifier and lazy parameters factory to Scope.get. Nothing is cached, and a missing definition
 * makes Koin's get throw.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase

internal class TaskReassignUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TaskReassignUseCase {

    override fun invoke(): TaskReassignUseCase {
        return scope.get(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
