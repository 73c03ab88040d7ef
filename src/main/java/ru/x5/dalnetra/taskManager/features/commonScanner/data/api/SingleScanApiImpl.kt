/*
 * Sends scanned item data to the backend through the injected Ktor client and decodes each reply
 * into an ItemResponse. One call posts a whole item, and the other patches the stacks of an item
 * chosen by id.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ItemRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ItemResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ItemStackRequest

class SingleScanApiImpl(
    private val backendClient: HttpClient,
) : SingleScanApi {

    override suspend fun addOrUpdateItem(request: ItemRequest): ItemResponse =
        backendClient.post("api/items/") {
            setBody(request)
        }.body()


    /**
     * The id goes straight into the path, so a null id becomes the literal segment "null".
     */
    override suspend fun updateItemStacks(itemId: String?, request: List<ItemStackRequest>): ItemResponse =
        backendClient.patch("api/v1/items/$itemId/item_stacks/") {
            setBody(request)
        }.body()

}
