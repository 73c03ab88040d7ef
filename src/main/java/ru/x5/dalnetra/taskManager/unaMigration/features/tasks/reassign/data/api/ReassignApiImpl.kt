/*
 * Wraps three task endpoints in one shared Ktor client. A PATCH sends a reassignment and returns
 * the task, and two GETs fetch a task and its employee list, each decoded into the declared return
 * type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.model.TaskResponse

class ReassignApiImpl (
    private val backendPrivateHttpClient: HttpClient
): ReassignApi {

    override suspend fun reassign(id: String, request: ReassignRequest): TaskResponse {
        return backendPrivateHttpClient.patch(urlString = "api/tasks/$id/assign/") {
            // Sending an object requires the client's content negotiation to serialize it.
            setBody(request)
        }.body()
    }

    override suspend fun getTask(id: String): TaskResponse {
        return backendPrivateHttpClient.get(urlString = "api/v1/tasks/$id/").body()
    }

    /**
     * Uses the v2 path, while getTask uses v1 and reassign has no version segment.
     */
    override suspend fun getEmployees(id: String): List<EmployeeResponse> {
        return backendPrivateHttpClient.get(urlString = "api/v2/tasks/$id/assign/").body()
    }
}
