/*
 * Reads and updates manual tasks over HTTP with the injected Ktor client. getTask and changeStatus
 * build a relative path from the task system code, adding the store sapId for AURA and
 * DIGITAL_CORE, while changeItem uses one fixed path. Reads use GET and changes use PATCH, and
 * each response body is read into the declared return type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ChangeItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ChangeTaskStatusResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ManualTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.StatusRequestBody

internal class ManualTaskApiImpl(
    private val httpClient: HttpClient
) : ManualTaskApi {
    /**
     * The when is an expression with no else branch, so every TaskSystemCode value needs its own
     * path here; the UNKNOWN path does not use sapId.
     */
    override suspend fun getTask(id: String, systemCode: TaskSystemCode, sapId: String?): ManualTaskResponse {
        val url = when (systemCode) {
            TaskSystemCode.AURA -> {
                "aura-tasks/api/v1/stores/$sapId/tasks/simple-task/$id/"
            }

            TaskSystemCode.DIGITAL_CORE -> {
                "aura-tasks/api/v1/stores/$sapId/simple-tasks-dc/$id/"
            }

            TaskSystemCode.UNKNOWN -> {
                "api/v1/tasks/$id/"
            }

        }
        val response: HttpResponse = httpClient.get(url)
        // body() reads the response into ManualTaskResponse, the declared return type of this
        // method.
        return response.body()
    }

    override suspend fun changeStatus(
        id: String,
        systemCode: TaskSystemCode,
        requestBody: StatusRequestBody,
        sapId: String?
    ): ChangeTaskStatusResponse {
        // These paths differ from getTask: DIGITAL_CORE has a leading slash and uses tasks/ rather
        // than simple-tasks-dc/, and UNKNOWN points at the state endpoint.
        val url = when (systemCode) {
            TaskSystemCode.AURA -> {
                "aura-tasks/api/v1/stores/$sapId/tasks/simple-task/$id/"
            }

            TaskSystemCode.DIGITAL_CORE -> {
                "/aura-tasks/api/v1/stores/$sapId/tasks/$id/"
            }

            TaskSystemCode.UNKNOWN -> {
                "api/tasks/$id/state/"
            }
        }


        // AURA tasks always get the completed state, whatever body was passed in
        val body =
            if (systemCode == TaskSystemCode.AURA) {
                StatusRequestBody(
                    COMPLETED_STATE,
                    null
                )
            } else {
                requestBody
            }
        val response: HttpResponse = httpClient.patch(url) { setBody(body) }
        return response.body()
    }

    override suspend fun changeItem(
        taskId: String,
        changeItemRequest: ChangeItemRequest
    ): ManualTaskResponse{
        // The path is the same whatever the task's system code, since none is passed in.
        val url = "api/tasks/$taskId/items/"
        val response: HttpResponse = httpClient.patch(url){setBody(changeItemRequest)}
        return response.body()
    }

    private companion object {
        /**
         * This is the only state value changeStatus sends for AURA tasks.
         */
        const val COMPLETED_STATE = "completed"
    }
}
