/*
 * Wraps the backend HTTP calls for a task's details: one GET loads the task, and three PATCH calls
 * send the given request object as the body to change the task's items or its state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeCheckShelfItemRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeItemRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeStateRequestBody
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeStateResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.TopTaskResponse

class TopTaskApiImpl(
    private val backendPrivateClient: HttpClient
) : TopTaskApi {

    override suspend fun getTask(id: String): TopTaskResponse =
        backendPrivateClient.get("api/tasks/${id}/").body()

    /**
     * Unlike the other calls, this one never reads the response body, so no updated task comes
     * back and getTask is needed to see the result.
     */
    override suspend fun changeItem(taskId: String, changeItemRequest: ChangeItemRequest) {
        backendPrivateClient.patch("api/v4/tasks/${taskId}/items/") {
            setBody(changeItemRequest)
        }
    }

    /**
     * Targets the check_shelf path rather than the tasks path, and decodes the reply as the whole
     * updated task.
     */
    override suspend fun changeCheckShelfItem(
        taskId: String,
        changeItemRequest: ChangeCheckShelfItemRequest
    ): TopTaskResponse =
        backendPrivateClient.patch("api/check_shelf/${taskId}/items/") {
            setBody(changeItemRequest)
        }.body()

    override suspend fun changeTaskState(
        id: String,
        requestBody: ChangeStateRequestBody
    ): ChangeStateResponse =
        backendPrivateClient.patch("api/tasks/${id}/state/") {
            setBody(requestBody)
        }.body()

}
