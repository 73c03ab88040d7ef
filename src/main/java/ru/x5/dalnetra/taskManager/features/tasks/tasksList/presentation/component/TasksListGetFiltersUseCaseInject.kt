/*
 * Holds a Koin scope, an optional qualifier and an optional parameter supplier, and turns them
 * into a zero-argument function that returns TasksListGetFiltersUseCase.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.filters.TasksListGetFiltersUseCase

// Lazily resolves the filters use case from the Koin scope.
class TasksListGetFiltersUseCaseInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TasksListGetFiltersUseCase {
    /**
     * The lookup runs on every call, so whether callers share one instance depends on how the
     * definition is registered. A missing definition makes Koin throw.
     */
    override fun invoke(): TasksListGetFiltersUseCase = scope.get(TasksListGetFiltersUseCase::class, qualifier, parameters)
}
