/*
 * Implements the task calls over one shared Ktor HttpClient: each method builds a relative path
 * from the id, sends a GET or PATCH, and turns the reply into the declared response type with
 * body(). No state is kept between calls beyond the injected client.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.COTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.ChangeItemRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.ChangeTaskStatusResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.StatusRequestBody

class COTaskApiImpl(
    private val privateGkHttpClient: HttpClient,
) : COTaskApi {

    override suspend fun getTask(id: String): COTaskResponse {
        // The id goes into the path as is, so an empty id yields "api/v4/tasks//".
        return privateGkHttpClient.get("api/v4/tasks/$id/").body()
    }

    override suspend fun changeStatus(
        id: String,
        requestBody: StatusRequestBody,
    ): ChangeTaskStatusResponse {
        // This path has no "v4" segment, unlike the other two calls.
        return privateGkHttpClient.patch("api/tasks/$id/state/") {
            setBody(requestBody)
        }.body()
    }

    override suspend fun changeItem(
        taskId: String,
        request: ChangeItemRequest,
    ): COTaskResponse {
        return privateGkHttpClient.patch("api/v4/tasks/$taskId/items/") {
            setBody(request)
        }.body()
    }
}
