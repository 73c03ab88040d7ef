/*
 * Sends basket-placing requests through the injected Ktor client to read, add, patch, delete one
 * item or clear the basket. Every call uses the same relative path, which lacks a leading slash.
 * Only single-item deletion appends the item id. Get, post and patch decode their response bodies
 * into ItemResponse lists.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model.AddItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model.ItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model.UpdateItemRequest

@Deprecated("")
class LayoutApiImpl(
    private val privateUnaClient: HttpClient,
) : LayoutApi {
    override suspend fun getBasketItems(categoryIds: List<Int>?): List<ItemResponse> {
        val url = "api/basket-placing/"
        return privateUnaClient.get(url) {
            // A null list adds no query; each id repeats the category_id parameter, so [1, 2]
            // yields category_id=1&category_id=2.
            categoryIds?.forEach {
                parameter(key = "category_id", it)
            }
        }.body()
    }

    override suspend fun addItemsInBasket(request: List<AddItemRequest>): List<ItemResponse> {
        val url = "api/basket-placing/"
        return privateUnaClient.post(url) {
            setBody(request)
        }.body()
    }

    override suspend fun deleteItemFromBasket(itemId: String) {
        val url = "api/basket-placing/$itemId/"
        // The response is not read, so nothing is returned to callers.
        privateUnaClient.delete(url)
    }

    override suspend fun clearBasket() {
        val url = "api/basket-placing/"
        // This is the collection path without an id, unlike single-item deletion.
        privateUnaClient.delete(url)
    }

    override suspend fun updateItems(request: List<UpdateItemRequest>): List<ItemResponse> {
        val url = "api/basket-placing/"
        return privateUnaClient.patch(url) {
            setBody(request)
        }.body()
    }
}
