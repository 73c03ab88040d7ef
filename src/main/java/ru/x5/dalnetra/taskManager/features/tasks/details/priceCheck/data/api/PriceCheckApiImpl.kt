/*
 * Implements PriceCheckApi over a Ktor HttpClient: each method builds a path from its ids, sends
 * one request and reads the response body into the method's return type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.request.PriceCheckItemPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckItemPatchResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckTaskResponse

class PriceCheckApiImpl(
    private val client: HttpClient,
) : PriceCheckApi {

    override suspend fun getTask(sapId: String, taskId: String): PriceCheckTaskResponse {
        // The ids are inserted into the path as given, and the path ends with a slash.
        val response: HttpResponse =
            client.get("aura-tasks/api/v1/stores/$sapId/tasks/price-check/$taskId/")
        // body() takes its target type from the declared return type.
        return response.body()
    }

    override suspend fun patchItem(
        sapId: String,
        taskId: String,
        itemId: String,
        request: PriceCheckItemPatchRequest,
    ): PriceCheckItemPatchResponse {
        val response: HttpResponse = client.patch(
            "aura-tasks/api/v1/stores/$sapId/tasks/price-check/$taskId/items/$itemId/",
        ) {
            // setBody attaches request as the PATCH payload, and the client's serializers decide
            // how it is encoded.
            setBody(request)
        }
        // Typed from the return type, as in getTask.
        return response.body()
    }
}
