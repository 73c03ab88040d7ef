/*
 * Fans a GkApi lookup over many item ids out into concurrent requests, one per chunk of ids, and
 * joins the per-chunk result lists in chunk order. Price checks, layouts and planograms split ids
 * by estimated query length through splitItemIds, while item lists split by a fixed count. Each
 * coroutineScope returns only after all its async calls finish, and one failing chunk cancels the
 * rest and rethrows.
 */
package ru.x5.mrm.gk

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse
import ru.x5.mrm.gk.model.planogram.ItemPlanogramResponse
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

private const val HEADER_NO_AUTH = "No-Authentication"
/**
 * Character budget per request that splitItemIds spends at the id length plus 9 for each id.
 */
private const val PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH = 1920

suspend fun GkApi.getPriceCheckSuspend(itemIds: List<String>, expand: String? = ExpandType.ALL.type): List<PriceCheckResponse> {
    val chunkedItemIds = itemIds.splitItemIds()
    val requests = coroutineScope {
        chunkedItemIds.map { chunk ->
            async {
                getPriceCheck(chunk, expand)
            }
        }
    }
    return requests.awaitAll().flatten()
}

suspend fun GkApi.loadPriceTagItemsLayouts(itemIds: List<String>): List<PriceLayoutResponse> {
    val chunkedItemIds = itemIds.splitItemIds()
    val requests = coroutineScope {
        chunkedItemIds.map { chunk ->
            async {
                getPriceTagItemsLayouts(chunk)
            }
        }
    }
    return requests.awaitAll().flatten()
}

suspend fun GkApi.getPlanograms(itemIds: List<String>): List<ItemPlanogramResponse> {
    val chunkedItemIds = itemIds.splitItemIds()
    val requests = coroutineScope {
        chunkedItemIds.map { chunk ->
            async {
                getPlanogramItems(chunk)
            }
        }
    }
    return requests.awaitAll().flatten()
}

suspend fun GkApi.getItemList(itemsIds: List<String>, limit: Int = 50): List<ItemResponse> {
    // chunked throws for a limit below 1, and the same limit is also passed to getItems with each
    // chunk.
    val chunkedItemIds = itemsIds.chunked(limit)
    val responses = coroutineScope {
        chunkedItemIds.map { itemsSublist ->
            async {
                getItems(itemsSublist, limit)
            }
        }
    }
    return responses.awaitAll().flatten()
}

// Splits ids into chunks so that each request's query parameters stay within PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH
internal fun List<String>.splitItemIds(): List<List<String>> {
    // When everything fits, the list comes back as one chunk, so an empty list still gives one
    // request with no ids.
    val totalLength = sumBy { it.length + 8 + 1 }
    if (totalLength <= PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH) {
        return listOf(this)
    }
    val chunkedItemIds = mutableListOf<List<String>>()
    var currentItemIdsChunk = mutableListOf<String>()
    var queryLengthLeft = PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH
    for (itemId in this) {
        queryLengthLeft -= itemId.length + 8 + 1
        // Example: 97 ids of length 11 cost 20 each, 1940 in total. After 95 ids 20 is left, and
        // the 96th brings it to 0, so the chunks hold 95 and 2 ids.
        if (queryLengthLeft <= 0) {
            // the current id starts the new chunk, so its length counts against the new budget
            queryLengthLeft = PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH - (itemId.length + 8 + 1)
            chunkedItemIds.add(currentItemIdsChunk)
            currentItemIdsChunk = mutableListOf()
        }
        currentItemIdsChunk.add(itemId)
    }
    // The loop closes a chunk only when the next id overflows it, so the last chunk is added here.
    if (currentItemIdsChunk.isNotEmpty()) {
        chunkedItemIds.add(currentItemIdsChunk)
    }
    return chunkedItemIds
}
