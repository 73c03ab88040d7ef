/*
 * Declares suspend calls for fetching an item, photos by PLU list and price checks, which take one
 * optional expand type or a list of them. It also splits item id lists into chunks so that each
 * price-check query stays under a length limit.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemPhotosResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse

internal interface ProductApi {
    suspend fun fetchItem(itemId: String, expand: List<String>): ItemResponse?
    suspend fun fetchPhotos(pluList: List<String>): List<ItemPhotosResponse>?
    suspend fun fetchPriceChecks(
        items: List<String>,
        expandType: PriceCheckExpandType? = null,
    ): List<PriceCheckResponse>?
    suspend fun fetchPriceChecks(
        items: List<String>,
        expandTypes: List<PriceCheckExpandType>,
    ): List<PriceCheckResponse>?
}

private const val PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH = 1920

// Splits item ids into chunks whose query parameters fit into the allowed length;
// each id costs its length plus 8 characters of parameter name and 1 separator.
internal fun splitItems(items: List<String>): List<List<String>> {
    // Fast path: when everything fits, one chunk with all items is returned. An empty list also
    // takes this path and yields a single empty chunk.
    val expectedLength = items.sumOf { it.length + 8 + 1 }
    if (expectedLength <= PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH) {
        return listOf(items)
    } else {
        val chunkedItemIds = mutableListOf<List<String>>()
        var currentItemIdsChunk = mutableListOf<String>()
        var queryLengthLeft = PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH
        items.forEach { itemId ->
            queryLengthLeft -= (itemId.length + 8 + 1)
            // The split happens at zero or below, so a chunk never uses the full limit. With
            // 10-character ids costing 19 each, 101 fit with 1 left, and the 102nd starts a new
            // chunk.
            if (queryLengthLeft <= 0) {
                // The new budget already charges the current id, which is added to the fresh chunk
                // below.
                queryLengthLeft = PRICE_CHECKS_MAX_QUERY_PARAMS_LENGTH - (itemId.length + 8 + 1)
                chunkedItemIds.add(currentItemIdsChunk)
                currentItemIdsChunk = mutableListOf()
            }
            currentItemIdsChunk.add(itemId)
        }
        // Keeps the last partial chunk.
        if (currentItemIdsChunk.isNotEmpty()) {
            chunkedItemIds.add(currentItemIdsChunk)
        }
        return chunkedItemIds
    }
}
