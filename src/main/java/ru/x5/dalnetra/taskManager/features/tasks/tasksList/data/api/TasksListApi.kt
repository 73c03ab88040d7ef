/*
 * Declares how one page of a store's task list is fetched, with cursor paging, search, an archive
 * flag and filters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.TasksListResponse
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListFilterRequest

interface TasksListApi {

    /**
     * sapId, forAdministration and storeTasks have no defaults, so every caller must pass them,
     * even as null.
     */
    suspend fun getTasks(
        cursor: String? = null,
        pageSize: Int? = null,
        sapId: String?,
        forAdministration: Boolean?,
        storeTasks: Boolean?,
        search: String? = null,
        isArchived: Boolean? = null,
        filters: List<TasksListFilterRequest.FilterItem>? = null,
        infoCenter: Boolean? = null
    ): TasksListResponse
}
