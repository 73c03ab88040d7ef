/*
 * Implements the bakery task API as Ktor HTTP calls on the injected client, whose only state is
 * that client. Each method builds a relative path from the store's sapId and a task or position
 * id. Where there is a request model, it is sent with setBody. The reply is decoded with body()
 * into the typed response model the method returns. Only addPosition inspects the status code, to
 * tell a newly created position from one that already existed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.AddBakeryPositionRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.CompleteBakeryTaskRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.StartBakeryTaskRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request.UpdateBakeryPositionFactRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.AddBakeryPositionResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.BakeryPositionDetailsResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.BakeryPositionResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.BakeryTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.CompleteBakeryTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.PrintBakeryTaskResponse

class BakeryApiImpl(
    private val backendPrivateClient: HttpClient,
) : BakeryApi {

    /**
     * A GET whose JSON body is decoded straight into BakeryTaskResponse; if the body cannot be
     * converted to that type, body() throws.
     */
    override suspend fun getTaskDetails(
        sapId: String,
        taskId: String,
    ): BakeryTaskResponse = backendPrivateClient
        .get("aura-tasks/api/v1/stores/$sapId/bakery/tasks/$taskId/")
        .body()

    /**
     * Unlike the other calls, this PATCH targets the general task path without the bakery segment,
     * and its response is neither read nor checked.
     */
    override suspend fun startTask(
        sapId: String,
        taskId: String,
        request: StartBakeryTaskRequest,
    ) {
        backendPrivateClient.patch("aura-tasks/api/v1/stores/$sapId/tasks/$taskId/") {
            setBody(request)
        }
    }

    /**
     * Sends the POST with no request body and decodes the reply as PrintBakeryTaskResponse.
     */
    override suspend fun printTask(
        sapId: String,
        taskId: String,
    ): PrintBakeryTaskResponse = backendPrivateClient
        .post("aura-tasks/api/v1/stores/$sapId/bakery/tasks/$taskId/print/")
        .body()

    override suspend fun getPositionDetails(
        sapId: String,
        positionId: String,
    ): BakeryPositionDetailsResponse = backendPrivateClient
        .get("aura-tasks/api/v1/stores/$sapId/bakery/positions/$positionId/")
        .body()

    /**
     * Uses the same position path as getPositionDetails, but as a PATCH, and returns the position
     * model decoded from the reply.
     */
    override suspend fun updatePositionFact(
        sapId: String,
        positionId: String,
        request: UpdateBakeryPositionFactRequest,
    ): BakeryPositionResponse = backendPrivateClient
        .patch("aura-tasks/api/v1/stores/$sapId/bakery/positions/$positionId/") {
            setBody(request)
        }
        .body()

    override suspend fun addPosition(
        sapId: String,
        taskId: String,
        request: AddBakeryPositionRequest,
    ): AddBakeryPositionResponse {
        // The response is kept rather than decoded at once, because its status decides which
        // result type wraps the body.
        val response: HttpResponse = backendPrivateClient.post(
            "aura-tasks/api/v1/stores/$sapId/bakery/tasks/$taskId/positions/"
        ) {
            setBody(request)
        }

        // 201 means a new position was created, 200 means an existing one was returned
        return when (response.status) {
            HttpStatusCode.Created -> AddBakeryPositionResponse.Added(response.body())
            // Any status other than 201 or 200, for example 204, reaches error() and throws
            // IllegalStateException naming that status.
            HttpStatusCode.OK -> AddBakeryPositionResponse.Found(response.body())
            else -> error("Unexpected add bakery position status: ${response.status}")
        }
    }

    /**
     * Posts the completion request to the task's complete sub-path and decodes the reply into
     * CompleteBakeryTaskResponse.
     */
    override suspend fun completeTask(
        sapId: String,
        taskId: String,
        request: CompleteBakeryTaskRequest,
    ): CompleteBakeryTaskResponse = backendPrivateClient
        .post("aura-tasks/api/v1/stores/$sapId/bakery/tasks/$taskId/complete/") {
            setBody(request)
        }
        .body()
}
