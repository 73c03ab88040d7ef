/*
 * Sends poll task calls to the backend through the injected Ktor client: it fetches a task, posts
 * its answers and patches its state. Each call decodes the response body into the method's return
 * type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request.AnswerSubmitRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request.ChangeStateRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response.ChangeStateResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response.PollResponse

class PollApiImpl(private val backendPrivateHttpClient: HttpClient) : PollApi {

    override suspend fun getTaskSuspend(taskId: String?): PollResponse {
        // A null taskId appears in the path as the text "null", since Kotlin string templates
        // print null that way. The path is relative and keeps its trailing slash.
        val url = "api/tasks/${taskId}/"

        return backendPrivateHttpClient.get {

            url("$url")
            method = HttpMethod.Get
        }.body()
    }

    override suspend fun submitAnswersSuspend(
        taskId: String?,
        submitAnswers: List<AnswerSubmitRequest>,
    ): PollResponse {
        val url = "api/tasks/${taskId}/submit-poll-task-answers/"

        return backendPrivateHttpClient.post {

            method = HttpMethod.Post
            url("$url")
            // The whole answer list goes out as one request body.
            setBody(submitAnswers)
        }.body()
    }

    override suspend fun changeTaskStateSuspend(
        id: String?,
        requestBody: ChangeStateRequestBody,
    ): ChangeStateResponse {
        // The id is built into the path the same way, but the reply decodes to ChangeStateResponse
        // instead of PollResponse.
        val url = "api/tasks/${id}/state/"

        return backendPrivateHttpClient.patch {

            url("$url")
            setBody(requestBody)
            method = HttpMethod.Patch
        }.body()
    }
}
