/*
 * Wraps the local inventory schedule endpoints over one injected Ktor HttpClient: each method
 * sends a single GET or POST and deserializes the response into its declared return type through
 * the generic body() call. Paths carry no host, so the client's own configuration decides where
 * requests go and how bodies are encoded.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.CategoryResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.CodesRequest
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.InventoryActivationResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryByCategoryIdResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryByReasonIdResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryByReasonRequest
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryScheduleResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.ReasonResponse

internal class LocalInventoryScheduleApiImpl(
    private val backendPrivateHttpClient: HttpClient,
) : LocalInventoryScheduleApi {

    override suspend fun getLocalInventorySchedule(
        sapCode: String,
        dateFrom: String,
        dateTo: String
    ): List<LocalInventoryScheduleResponse> {
        // sapCode becomes a path segment as given, and the date bounds go out as the date_from and
        // date_to query parameters exactly as passed, with no format check here.
        return backendPrivateHttpClient.get("aura-tasks/api/v1/stores/$sapCode/local-inventory-schedule/") {
            parameter("date_from", dateFrom)
            parameter("date_to", dateTo)
        }.body()
    }

    override suspend fun activateLocalInventory(
        sapCode: String,
        localInventoryScheduleId: String
    ): InventoryActivationResponse {
        // Sends no request body; the store code and schedule id in the path alone identify what is
        // activated.
        return backendPrivateHttpClient.post("aura-tasks/api/v1/stores/$sapCode/local-inventory-schedule/$localInventoryScheduleId/activate/").body()
    }

    override suspend fun getCategories(): List<CategoryResponse> {
        // Unlike every other call here, this path is neither store-scoped nor under the aura-tasks
        // prefix.
        return backendPrivateHttpClient.get("api/categories/").body()
    }

    override suspend fun createManualLocalInventory(sapCode: String, codes: List<CodesRequest>): LocalInventoryByCategoryIdResponse {
        // This one targets v2 of the schedule endpoint, while the others use v1, and sends the
        // whole codes list as the request body.
        return backendPrivateHttpClient.post("aura-tasks/api/v2/stores/$sapCode/local-inventory-schedule/") {
            setBody(codes)
        }.body()
    }

    override suspend fun createManualRemainsLocalInventory(sapCode: String, body: LocalInventoryByReasonRequest): LocalInventoryByReasonIdResponse {
        // Same schedule collection as above, but the by-empty-plu sub-path receives a single
        // request object instead of a list.
        return backendPrivateHttpClient.post("aura-tasks/api/v1/stores/$sapCode/local-inventory-schedule/by-empty-plu/") {
            setBody(body)
        }.body()
    }

    override suspend fun getReasonList(sapCode: String): List<ReasonResponse> {
        return backendPrivateHttpClient.get("aura-tasks/api/v1/stores/$sapCode/local-inventory-schedule/reasons/").body()
    }
}
