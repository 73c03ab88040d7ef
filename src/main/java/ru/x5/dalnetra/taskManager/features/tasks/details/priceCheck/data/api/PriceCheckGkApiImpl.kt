/*
 * Fetches price tag check results and item data through the injected Ktor HTTP client,
 * deserializing each response body into lists of response objects. getItems splits the PLU list
 * into batches of fifteen, runs one request per batch concurrently, and joins the results in batch
 * order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckGkItemResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceTagCheckResponse

/**
 * Used both to split PLUs into batches and as each request's limit, so a full batch can return one
 * item per PLU.
 */
private const val GK_ITEMS_BATCH_SIZE = 15

private val GK_ITEMS_EXPAND = listOf(
    "itemIds",
    "priceTagPrintingAllowed",
    "priceTagPrintingRestrictReason",
    "layoutsForMobilePrinter",
    "defaultLayoutForMobilePrinter",
    "promo",
    "itemAllowedForSale",
)

class PriceCheckGkApiImpl(
    private val client: HttpClient,
) : PriceCheckGkApi {
    override suspend fun getPriceTagChecks(itemIds: List<String>): List<PriceTagCheckResponse> {
        return client.get {
            url("api/price-tags/checks")
            // Each id becomes a separate repeated parameter, e.g. itemIds=a&itemIds=b.
            itemIds.forEach { itemId -> parameter("itemIds", itemId) }
        }.body()
    }

    // For example, 31 PLUs give batches of 15, 15 and 1, so three requests run. An empty list
    // sends no request and returns an empty list. If one batch fails, coroutineScope cancels the
    // others and rethrows.
    override suspend fun getItems(pluList: List<String>): List<PriceCheckGkItemResponse> = coroutineScope {
        pluList.chunked(GK_ITEMS_BATCH_SIZE)
            .map { pluChunk ->
                async { getItemsChunk(pluChunk) }
            }
            .awaitAll()
            .flatten()
    }

    private suspend fun getItemsChunk(pluList: List<String>): List<PriceCheckGkItemResponse> {
        return client.get {
            url("api/items")

            // Comma-separated list; no separator is added while the accumulated text is still empty
            val pluListAsPlainText = pluList.fold("") { text, plu ->
                if (text.isNotEmpty()) "$text,$plu" else plu
            }
            parameter("itemIds", pluListAsPlainText)
            parameter("limit", GK_ITEMS_BATCH_SIZE)
            // Each expand value is sent as its own repeated parameter.
            GK_ITEMS_EXPAND.forEach { parameter("expand", it) }
        }.body()
    }
}
