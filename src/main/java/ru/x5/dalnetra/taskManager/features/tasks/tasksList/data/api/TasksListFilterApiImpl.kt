/*
 * Fetches the filter definitions for a store's tasks with a Ktor GET and deserializes the body
 * into a list of TasksListFilterResponse.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.TasksListFilterResponse

class TasksListFilterApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : TasksListFiltersApi {
    override suspend fun getFilters(sapId: String?, isArchived: Boolean?): List<TasksListFilterResponse> {
        return backendPrivateHttpClient.get("aura-tasks/api/v2/stores/$sapId/tasks/filters/") {
            // is_archived is sent only when isArchived is non-null; otherwise the request has no
            // query parameters.
            isArchived?.let { parameter("is_archived", it) }
        }.body()
    }
}
