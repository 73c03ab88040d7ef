/*
 * Implements TasksApi over a Ktor HttpClient. Each method sends one request to a relative path
 * that embeds the store sapId and the taskId, and the two GETs deserialize the response into the
 * declared return type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody

import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskInfoResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskReassignRequest

class TasksApiImpl(
    private val backendPrivateClient: HttpClient
) : TasksApi {

    override suspend fun patchReassign(sapId: String, taskId: String, taskReassignRequest: TaskReassignRequest) {
        backendPrivateClient.patch("aura-tasks/api/v2/stores/$sapId/tasks/$taskId/reassign/") {
            // No response body is read, so this call returns Unit.
            setBody(taskReassignRequest)
        }
    }

    override suspend fun getEmployees(): List<EmployeeResponse> {
        // body() takes its target type, List<EmployeeResponse>, from the function's return type.
        return backendPrivateClient.get("api/v2/employees/").body()
    }

    override suspend fun getTaskInfo(sapId: String, taskId: String): TaskInfoResponse {
        // This task-info path is v1, while reassign uses v2.
        return backendPrivateClient.get("aura-tasks/api/v1/stores/$sapId/tasks/$taskId/").body()
    }

}
