/*
 * Stands in for the filters API: it ignores sapId and isArchived and always returns an empty list,
 * so no filter options are ever offered.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.fake

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.TasksListFiltersApi
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.TasksListFilterResponse

internal class FakeTasksListFiltersApiImpl : TasksListFiltersApi {
    override suspend fun getFilters(
        sapId: String?,
        isArchived: Boolean?,
    ): List<TasksListFilterResponse> {
        return emptyList()
    }
}
