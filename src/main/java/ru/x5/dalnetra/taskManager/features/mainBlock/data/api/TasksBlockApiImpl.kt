/*
 * Reads a store's main-block tasks through the private backend HTTP client, as admin main-section
 * items or as the employee task list, and decodes each JSON body with Ktor's body().
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.TasksBlockAdminResponse
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.TasksBlockEmployeeResponse

internal class TasksBlockApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : TasksBlockApi {
    override suspend fun getMainSectionItems(sapId: String): List<TasksBlockAdminResponse> {
        // The body is decoded straight into a list, so a body of another shape fails during
        // decoding.
        return backendPrivateHttpClient.get("aura-tasks/api/v2/stores/$sapId/tasks/main-section-items/").body()
    }

    override suspend fun getEmployeeMainBlock(sapId: String): TasksBlockEmployeeResponse {
        return backendPrivateHttpClient.get("aura-tasks/api/v2/stores/$sapId/tasks/") {
            // Asks for at most three tasks per page and sends no page number.
            parameter("page_size", 3)
        }.body()
    }

}
