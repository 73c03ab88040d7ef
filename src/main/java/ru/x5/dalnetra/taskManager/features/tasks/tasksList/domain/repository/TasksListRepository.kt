/*
 * Declares the task-list data source: callers observe paged tasks as a Flow of PagingState<Task>
 * and separately ask for a refresh or an append with a page size and optional filters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.Task
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListFilterRequest
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilter

interface TasksListRepository {

    fun subscribeOnTasksPagingData(): Flow<PagingState<Task>>

    suspend fun refreshTasks(pageSize: Int, filters: TasksListFilterRequest? = null)

    suspend fun appendTasks(pageSize: Int, filters: TasksListFilterRequest? = null)

    /**
     * Both flags default to null, so a caller may leave either one unset and still get a single
     * Int count.
     */
    suspend fun getCounters(forAdministration: Boolean? = null, infoCenter: Boolean? = null): Int

    /**
     * Passing null for forArchived is allowed and is the default.
     */
    suspend fun getFilters(forArchived: Boolean? = null): List<TasksListFilter>
}
