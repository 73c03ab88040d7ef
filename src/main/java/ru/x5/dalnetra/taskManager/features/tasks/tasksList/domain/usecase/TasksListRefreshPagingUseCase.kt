/*
 * Forwards a refresh request unchanged to TasksListRepository.refreshTasks, passing the same page
 * size and optional filters; it returns nothing, so any results come only through the repository's
 * paging flow.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListFilterRequest
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.repository.TasksListRepository

internal class TasksListRefreshPagingUseCase(
    private val repository: TasksListRepository
) {

    suspend operator fun invoke(pageSize: Int, filters: TasksListFilterRequest? = null) {
        repository.refreshTasks(pageSize, filters)
    }

}
