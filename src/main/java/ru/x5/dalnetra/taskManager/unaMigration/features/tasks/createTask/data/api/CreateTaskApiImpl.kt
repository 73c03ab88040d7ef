/*
 * Posts a task-creation request and discards the response content, so callers learn of a failure
 * only through a thrown exception.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto.CreateTaskRequest

class CreateTaskApiImpl(
    private val httpClient: HttpClient,
) : CreateTaskApi {
    override suspend fun createTask(
        createTaskRequestBody: CreateTaskRequest,
    ) {
        // The path is relative, so the final address depends on the injected HttpClient.
        httpClient.post("api/tasks/") {
            setBody(createTaskRequestBody)
        }.body<Unit>()
    }
}
