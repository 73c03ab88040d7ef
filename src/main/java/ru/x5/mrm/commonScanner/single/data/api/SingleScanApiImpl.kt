/*
 * Sends item data to the backend through a Ktor HttpClient: a POST adds or updates a whole item, a
 * PATCH sends one item's stack list, and each decodes the reply as ItemResponse.
 */
package ru.x5.mrm.commonScanner.single.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.mrm.commonScanner.data.api.ItemRequest
import ru.x5.mrm.commonScanner.data.api.ItemResponse

class SingleScanApiImpl(
    private val backendClient: HttpClient,
) : SingleScanApi {
    /**
     * The path has no leading slash, so it resolves against any default URL that backendClient is
     * configured with.
     */
    override suspend fun addOrUpdateItem(request: ItemRequest): ItemResponse =
        backendClient
            .post("api/items/") {
                setBody(request)
            }
            .body()

    override suspend fun updateItemStacks(
        itemId: String,
        request: List<ItemStackRequest>,
    ): ItemResponse =
        backendClient
            .patch("api/v1/items/$itemId/item_stacks/") {
                setBody(request)
            }
            .body()
}
