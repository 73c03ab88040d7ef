/*
 * Reads one expiration-date check task from the backend and sends updates for the task and its
 * items, using the injected Ktor client. Each method builds a path from the task id, plus an item
 * id where one is needed, sends the request and parses the response body into the method's
 * declared return type. The methods share no state besides the client, so they can be called in
 * any order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateItemStatusesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateItemsAbsentInGkRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateStateRequest

class ExpirationDateTaskApiImpl(
    private val backendPrivateHttpClient: HttpClient
) : ExpirationDateTaskApi {

    override suspend fun getTask(
        id: String
    ): ExpirationDateTaskResponse {
        return backendPrivateHttpClient.get {
            // body() takes its target type from the declared return type, so changing the return
            // type changes what the response is parsed into.
            url("api/check-expiration-tasks/$id/")
        }.body()
    }

    override suspend fun updateTaskItemStatuses(
        id: String,
        itemId: String,
        request: ExpirationDateTaskUpdateItemStatusesRequest?,
    ): ExpirationDateItemResponse {
        return backendPrivateHttpClient.post {
            // Item-level update: both ids go in the path and the statuses are sent in the POST
            // body.
            url("api/check-expiration-tasks/$id/items/$itemId/update_statuses/")
            setBody(request)
        }.body()
    }

    override suspend fun updateTaskItemsAbsentInGk(
        id: String,
        request: ExpirationDateTaskUpdateItemsAbsentInGkRequest
    ): List<EmployeeResponse> {
        // The request is sent as the body of the POST.
        return backendPrivateHttpClient.post {
            // Unlike the item-level update, this path names only the task, not an item.
            url("api/check-expiration-tasks/$id/items/update_absent_gk/")
            setBody(request)
        }.body()
    }

    override suspend fun updateTaskState(
        id: String,
        request: ExpirationDateTaskUpdateStateRequest?,
    ): ExpirationDateTaskResponse {
        // Uses PATCH on the same path that getTask reads, and the response is parsed as the whole
        // task rather than one item.
        return backendPrivateHttpClient.patch {
            url("api/check-expiration-tasks/$id/")
            setBody(request)
        }.body()
    }
}
