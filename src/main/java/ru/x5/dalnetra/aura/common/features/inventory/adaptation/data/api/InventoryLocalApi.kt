/*
 * Declares the suspend operations for a local inventory: creating and releasing it, and managing
 * its basket of items by clearing it, adding batches, paging through contents, updating and
 * deleting entries.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.api

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.AddItemRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.ItemResponse
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryResponse
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.UpdateItemRequest
import ru.x5.dalnetra.aura.common.pagination.base.cursor.api.CursorPageResponse

interface InventoryLocalApi {

	suspend fun createLocalInventory(
		request: LocalInventoryRequest
	): LocalInventoryResponse

	suspend fun clearBasket()

	/**
	 * Takes a whole batch of add requests in one call and returns a list of item responses.
	 */
	suspend fun addItemsInBasketSuspend(
		request: List<AddItemRequest>
	): List<ItemResponse>

	/**
	 * Returns a single cursor-based page; categories is one string while states is a list.
	 */
	suspend fun fetchBasketItemsPage(
		cursor: String?,
		pageSize: Int,
		categories: String?,
		states: List<String>?
	): CursorPageResponse<ItemResponse>

	/**
	 * Identifies the inventory by a numeric id.
	 */
	suspend fun releaseLocalInventory(id: Long)

	suspend fun updateItems(
		request: List<UpdateItemRequest>
	): List<ItemResponse>

	suspend fun deleteItemFromBasket(
		itemId: String
	)

}
