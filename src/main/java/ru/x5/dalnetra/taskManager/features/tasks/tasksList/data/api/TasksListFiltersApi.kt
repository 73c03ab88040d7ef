/*
 * Declares how a store's task filter definitions are loaded, with an optional archive flag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.TasksListFilterResponse

interface TasksListFiltersApi {
    suspend fun getFilters(sapId: String?, isArchived: Boolean? = null): List<TasksListFilterResponse>
}
