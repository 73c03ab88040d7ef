/*
 * Calls an HTTP backend through the injected Ktor client to fetch item records by PLU, search
 * stock movements within a date range, and patch a local inventory. Request paths are relative, so
 * they resolve against whatever base the client is configured with. Bodies are encoded and decoded
 * by the client's installed serialization.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.GkItemResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.GkLocalInventoryPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.GkMovementsCriteriaSearchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.GkMovementsProductResponse

class TopTaskGkApiImpl(
    private val privateGkHttpClient: HttpClient,
) : TopTaskGkApi {

    /**
     * Splits the PLUs into batches of itemsBatchSize, which must be positive or chunked throws,
     * and requests all batches concurrently. For example, 5 PLUs with size 2 give three requests
     * of 2, 2 and 1, and the results are concatenated in that batch order. An empty list makes no
     * request and returns an empty list. If any batch fails, coroutineScope cancels the others and
     * rethrows.
     */
    override suspend fun getItems(pluList: List<String>, itemsBatchSize: Int): List<GkItemResponse> =
        coroutineScope {
            pluList
                .chunked(itemsBatchSize)
                .map { pluChunk -> async { getItemsChunk(pluChunk) } }
                .awaitAll()
                .flatten()
        }

    /**
     * The fold joins the chunk into one query value, so ["a", "b"] becomes "a,b".
     */
    private suspend fun getItemsChunk(pluList: List<String>): List<GkItemResponse> {
        // Comma-separated list of PLU codes
        val pluListAsPlainText = pluList.fold("") { text, plu ->
            text
                .takeIf { it.isNotEmpty() }
                ?.plus(",$plu")
                ?: plu
        }
        return privateGkHttpClient.get("api/items") {
            parameter("itemIds", pluListAsPlainText)
        }
            .body()
    }

    override suspend fun postMovementsCriteriaSearch(
        pluList: List<String>,
        dateFrom: String,
        dateTo: String
    ): List<GkMovementsProductResponse> = privateGkHttpClient.post("logistics-service/movements/criteria/search") {
        // groupSales and movementCodes are fixed here whatever the caller passes.
        setBody(
            GkMovementsCriteriaSearchRequest(
                searchCriteria = GkMovementsCriteriaSearchRequest.SearchCriteria(
                    itemIds = pluList,
                    changeDateFrom = dateFrom,
                    changeDateTo = dateTo,
                    groupSales = "NO",
                    movementCodes = listOf("11"),
                )
            )
        )
    }
        .body()

    /**
     * Sends a default-constructed patch body and ignores the response body; HTTP errors surface
     * only if the client is set to throw on them.
     */
    override suspend fun localInventorySetCountedStatus(inventoryId: Long) {
        privateGkHttpClient.patch("api/inventories/local-inventories/$inventoryId") {
            setBody(GkLocalInventoryPatchRequest())
        }
    }
}
