/*
 * Fetches product data over HTTP through two injected Ktor clients: price checks, item details and
 * item query to one client, and photos to the other. Price-check lookups split the item ids with
 * splitItems, send one GET per batch concurrently, and concatenate the decoded lists. The two
 * price-check variants differ only in how the expand option is encoded, either as a single value
 * or as one comma-joined value.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemPhotosResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse

internal class ProductApiImpl(
    private val privateGkHttpClient: HttpClient,
    private val privateBackendHttpClient: HttpClient,
) : ProductApi {

    override suspend fun fetchPriceChecks(
        items: List<String>,
        expandType: PriceCheckExpandType?,
    ): List<PriceCheckResponse> {
        val chunkedItemIds = splitItems(items)

        // coroutineScope returns only after every async child has finished, so a failure in any
        // batch cancels the other batches and is rethrown here.
        val requests = coroutineScope {
            chunkedItemIds.map { itemIds ->
                async { getPriceCheckInternal(itemIds = itemIds, expandType = expandType) }
            }
        }

        // awaitAll keeps the order of the deferreds, so the flattened list follows the batch
        // order. Each batch keeps the order the server returned.
        return requests.awaitAll().flatten()
    }

    override suspend fun fetchPriceChecks(
        items: List<String>,
        expandTypes: List<PriceCheckExpandType>,
    ): List<PriceCheckResponse> {
        val chunkedItemIds = splitItems(items)

        // This is the same batching as above. Only the expand encoding used per request differs.
        val requests = coroutineScope {
            chunkedItemIds.map { itemIds ->
                async { getPriceCheckInternal(itemIds = itemIds, expandTypes = expandTypes) }
            }
        }

        return requests.awaitAll().flatten()
    }

    override suspend fun fetchPhotos(pluList: List<String>): List<ItemPhotosResponse> {
        return privateBackendHttpClient
            .post("api/photos/") {
                setBody(pluList)
            }
            .body()
    }

    override suspend fun fetchItem(itemId: String, expand: List<String>): ItemResponse {
        return privateGkHttpClient
            .get("api/item") {
                parameter("itemId", itemId)
                expand?.forEach { item -> parameter("expand", item) }
            }
            .body()
    }

    private suspend fun getPriceCheckInternal(
        itemIds: List<String>,
        expandType: PriceCheckExpandType?,
    ): List<PriceCheckResponse> {
        return privateGkHttpClient
            .get("api/price-tags/checks") {
                // Each id becomes its own repeated itemIds query parameter, not a joined value.
                itemIds.forEach { parameter("itemIds", it) }
                // Both null and NONE mean the expand parameter is left out entirely.
                if (expandType != null && expandType != PriceCheckExpandType.NONE) {
                    parameter("expand", expandType)
                }
            }
            .body()
    }

    private suspend fun getPriceCheckInternal(
        itemIds: List<String>,
        expandTypes: List<PriceCheckExpandType>?,
    ): List<PriceCheckResponse> {
        return privateGkHttpClient
            .get("api/price-tags/checks") {
                itemIds.forEach { parameter("itemIds", it) }
                // NONE entries are dropped before joining. For example, [A, NONE, B] sends
                // expand=A, B, using the default ", " separator. A list that is null, empty or
                // only NONE sends no expand parameter.
                expandTypes
                    ?.filter { type -> type != PriceCheckExpandType.NONE }
                    ?.takeIf { types -> types.isNotEmpty() }
                    ?.joinToString()
                    ?.let { parameter("expand", it) }
            }
            .body()
    }
}
