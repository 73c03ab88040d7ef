/*
 * Declares suspendable operations for reading and changing a basket of items, with an optional
 * category filter on reads; batch adds and updates return the resulting items as ItemResponse
 * values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model.AddItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model.ItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model.UpdateItemRequest

@Deprecated("")
interface LayoutApi {

    // item
    suspend fun getBasketItems(categoryIds: List<Int>?): List<ItemResponse>
    /**
     * Takes the whole batch in a single call and answers with a list of items.
     */
    suspend fun addItemsInBasket(request: List<AddItemRequest>): List<ItemResponse>
    suspend fun deleteItemFromBasket(itemId: String)
    suspend fun clearBasket()
    suspend fun updateItems(request: List<UpdateItemRequest>): List<ItemResponse>
}
