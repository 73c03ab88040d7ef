/*
 * Fetches the task list's filter definitions by passing the archive flag straight to the
 * repository and returning its list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.filters

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilter
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.repository.TasksListRepository

class TasksListGetFiltersUseCase(
    private val repository: TasksListRepository,
) {

    /**
     * A null flag, the default, is forwarded unchanged, so the repository alone decides what null
     * selects.
     */
    suspend operator fun invoke(forArchived: Boolean? = null): List<TasksListFilter> = repository.getFilters(forArchived)
}
