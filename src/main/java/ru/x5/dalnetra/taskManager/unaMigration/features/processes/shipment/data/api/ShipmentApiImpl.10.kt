package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.CheckInternalMarkRequest

// Ktor-based client for the shipment service. Holds the suspending calls that check internal
// marks, fetch items by id and fetch items in chunks.
class ShipmentApiImpl(
    private val gkClient: HttpClient,
) : ShipmentApi {

    override suspend fun checkInternalMark(plu: String, request: CheckInternalMarkRequest) {
        gkClient.post("api/shipments/positions/$plu/check-internal-marks") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    override suspend fun getItems(itemIds: List<String>, limit: Int): List<ItemResponse> {
        return gkClient.get("api/items") {
            parameter("itemIds", itemIds)
            parameter("limit", limit)
        }.body()
    }

    override suspend fun getItemList(itemsIds: List<String>, limit: Int): List<ItemResponse> {
        // limit must be positive, or chunked throws. For example, 250 ids with limit 100 give
        // chunks of 100, 100 and 50. An empty id list sends no request and returns an empty list.
        val chunkedItemIds = itemsIds.chunked(limit)
        // One parallel request per chunk of ids
        val responses = coroutineScope {
            chunkedItemIds.map { chunk ->
                async { getItems(chunk, limit) }
            }
        }
        // coroutineScope has already waited for every request, so awaitAll only collects the
        // results in chunk order. One failed request cancels the others and its error is rethrown.
        return responses.awaitAll().flatten()
    }

}
