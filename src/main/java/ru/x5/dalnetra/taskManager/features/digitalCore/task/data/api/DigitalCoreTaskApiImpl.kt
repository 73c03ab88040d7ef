/*
 * Implements the task API over a Ktor HttpClient. A GET lists a store's tasks with paging and
 * archive filters, and a PATCH sends a new state code for one task.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.request.DigitalCoreTaskStateRequest
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.DigitalCoreTasksResponse

/**
 * Sent as page_size on every list request.
 */
private const val PAGE_SIZE = 1

class DigitalCoreTaskApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : DigitalCoreTaskApi {

    override suspend fun getDigitalCoreTasks(sapId: String, isArchived: Boolean): DigitalCoreTasksResponse {
        // The path is relative, so it resolves against the client's configured base URL, and
        // body() converts the reply into DigitalCoreTasksResponse.
        return backendPrivateHttpClient.get("aura-tasks/api/v1/stores/$sapId/tasks-dc/") {
            parameter("page_size", PAGE_SIZE)
            parameter("is_archived", isArchived)
        }.body()
    }

    override suspend fun setTaskState(sapId: String, taskId: String, stateCode: String) {
        // The PATCH response is not read, so nothing is returned to the caller.
        backendPrivateHttpClient.patch("aura-tasks/api/v1/stores/$sapId/tasks/$taskId/") {
            setBody(DigitalCoreTaskStateRequest(stateCode))
        }
    }
}
