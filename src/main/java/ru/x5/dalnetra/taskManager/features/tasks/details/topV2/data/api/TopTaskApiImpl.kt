/*
 * Implements TopTaskApi over the injected Ktor HttpClient, mapping each call to one HTTP request
 * under /aura-tasks/api/v1/stores/{sapId}/tasks/check-shelf/{taskId}/. The paths are relative, so
 * the client's configuration must supply the host. Request bodies depend on the client's installed
 * serialization, and the responses to the patch calls are discarded.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskProductPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskStatusChangeRequest

class TopTaskApiImpl(
    private val backendPrivateClient: HttpClient,
) : TopTaskApi {

    override suspend fun fetchTask(
        sapId: String,
        taskId: String,
    ): TopTaskResponse {
        return backendPrivateClient.get {
            // The trailing slash is part of the path, and body<TopTaskResponse>() deserializes the
            // reply.
            url("/aura-tasks/api/v1/stores/$sapId/tasks/check-shelf/$taskId/")
        }.body<TopTaskResponse>()
    }

    override suspend fun patchTask(
        sapId: String,
        taskId: String,
        topTaskStatusChangeRequest: TopTaskStatusChangeRequest
    ) {
        // Targets the same path that fetchTask reads, so the status change applies to that
        // resource.
        backendPrivateClient.patch {
            url("/aura-tasks/api/v1/stores/$sapId/tasks/check-shelf/$taskId/")
            setBody(topTaskStatusChangeRequest)
        }
    }

    override suspend fun patchProduct(
        sapId: String,
        taskId: String,
        productId: String,
        topTaskProductPatchRequest: TopTaskProductPatchRequest
    ) {
        backendPrivateClient.patch {
            // Appends /products/{productId}/ to the task path so the patch touches only that
            // product.
            url("/aura-tasks/api/v1/stores/$sapId/tasks/check-shelf/$taskId/products/$productId/")
            setBody(topTaskProductPatchRequest)
        }
    }
}
