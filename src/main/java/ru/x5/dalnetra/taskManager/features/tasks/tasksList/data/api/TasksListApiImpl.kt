/*
 * Fetches one page of a store's tasks with a Ktor GET. The path is built from sapId, each non-null
 * argument becomes a query parameter, and the JSON body is deserialized into TasksListResponse.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.TasksListResponse
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListFilterRequest

class TasksListApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : TasksListApi {

    override suspend fun getTasks(
        cursor: String?,
        pageSize: Int?,
        sapId: String?,
        forAdministration: Boolean?,
        storeTasks: Boolean?,
        search: String?,
        isArchived: Boolean?,
        filters: List<TasksListFilterRequest.FilterItem>?,
        infoCenter: Boolean?
    ): TasksListResponse {
        return backendPrivateHttpClient.get("aura-tasks/api/v2/stores/$sapId/tasks/") {
            // A null argument adds no parameter, so only options the caller set reach the server;
            // for example, pageSize 20 with the other options null adds just page_size=20.
            cursor?.let { parameter("cursor", it) }
            pageSize?.let { parameter("page_size", it) }
            storeTasks?.let { parameter("store_tasks", it) }
            forAdministration?.let { parameter("for_administration", it) }
            search?.let { parameter("search", it) }
            isArchived?.let { parameter("is_archived", it) }
            // The query name for_info_center differs from the argument name infoCenter.
            infoCenter?.let { parameter("for_info_center", it) }
            // Each filter key is sent as a separate query parameter named after the filter id
            filters?.forEach { filter ->
                filter.keys.forEach { key ->
                    parameter(filter.id.value, key)
                }
            }
        }.body()
    }
}
