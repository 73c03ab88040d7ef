/*
 * Implements the inventory local API over two Ktor HTTP clients: local inventories are created and
 * released through gkPrivateClient, while every basket call (paging, adding, deleting, clearing
 * and updating items) goes through backendPrivateClient. Request objects are handed to setBody and
 * replies are decoded with body(), so their serialization depends on how each injected client is
 * configured.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.AddItemRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.ItemResponse
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryResponse
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.UpdateItemRequest
import ru.x5.dalnetra.aura.common.pagination.base.cursor.api.CursorPageResponse

class InventoryLocalApiImpl(
    private val backendPrivateClient: HttpClient,
    private val gkPrivateClient: HttpClient,
) : InventoryLocalApi {

    override suspend fun createLocalInventory(request: LocalInventoryRequest): LocalInventoryResponse {
        return gkPrivateClient.post("api/local-inventories") {
            setBody(request)
        }.body()
    }

    override suspend fun fetchBasketItemsPage(
        cursor: String?,
        pageSize: Int,
        categories: String?,
        states: List<String>?,
    ): CursorPageResponse<ItemResponse> {
        return backendPrivateClient.get("api/v2/basket-local-inventory/") {
            // Ktor's parameter adds nothing for a null value, so a null cursor or null categories
            // are left out of the query string.
            parameter("cursor", cursor)
            parameter("page_size", pageSize)
            parameter("category", categories)
            // Each state becomes its own repeated query entry, e.g. ["a","b"] gives
            // state=a&state=b; a null list adds none.
            states?.forEach {
                parameter("state", it)
            }
        }.body<CursorPageResponse<ItemResponse>>()
    }

    override suspend fun addItemsInBasketSuspend(request: List<AddItemRequest>): List<ItemResponse> {
        return backendPrivateClient.post("api/basket-local-inventory/items/") {
            setBody(request)
        }.body()
    }

    override suspend fun deleteItemFromBasket(itemId: String) {
        // itemId is placed in the path as given, keeping the trailing slash used by the other
        // basket routes; the response is not read.
        backendPrivateClient.delete("api/basket-local-inventory/items/${itemId}/")
    }

    override suspend fun clearBasket() {
        backendPrivateClient.delete("api/basket-local-inventory/items/")
    }

    override suspend fun updateItems(request: List<UpdateItemRequest>) : List<ItemResponse> {
        // This uses POST, not PUT, and the decoded item list from the reply is returned to the
        // caller.
        return backendPrivateClient.post("api/basket-local-inventory/update_and_get_all_items/") {
            setBody(request)
        }.body()
    }

    override suspend fun releaseLocalInventory(id: Long) {
        // The PUT response is not read, so this method returns nothing from the server.
        gkPrivateClient.put("api/local-inventories/$id/release")
    }

}
