/*
 * Sends the request as a POST to a digital-core task-trigger endpoint, with the SAP code in the
 * path and the request object as the body.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.createTrigger.data.model.CreateTaskDigitalCoreRequest

internal class DigitalCoreApiImpl(
    private val httpClient: HttpClient
) : DigitalCoreApi {


    override suspend fun createTaskInDigitalCore(
        sapCode: String,
        createTaskDigitalCoreRequest: CreateTaskDigitalCoreRequest
    ) {
        // The path is relative, so the host comes from the injected client's setup; the response
        // is not read.
        httpClient.post("/digital-core/task-triggers/task/$sapCode") {
            setBody(createTaskDigitalCoreRequest)
        }
    }
}
