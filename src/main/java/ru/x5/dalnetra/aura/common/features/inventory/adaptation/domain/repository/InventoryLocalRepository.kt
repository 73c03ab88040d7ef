/*
 * Declares the repository behind local inventory. It covers paged loading through refreshProducts
 * and appendProducts, adding, updating and removing items, and looking up a scanned barcode in Gk.
 * It also lets callers observe categories, and items filtered by category ids and states, as
 * Flows.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalItemWithCategory
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.AddItem
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.GkProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.ItemState
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.UpdateItem
import ru.x5.dalnetra.aura.common.pagination.base.PagingState

@Deprecated("")
interface InventoryLocalRepository {

    suspend fun refreshProducts(pageSize: Int)

    suspend fun appendProducts(pageSize: Int)

    suspend fun removeItem(itemId: String)

    suspend fun removeAllItems()

    /**
     * The stock goes in as its own argument, apart from the AddItem; AddProductUseCase passes the
     * product's own stock here.
     */
    suspend fun addOrUpdateItem(item: AddItem, stock: Float?)

    /**
     * The result is nullable, so callers must handle a lookup that gives back no product.
     */
    suspend fun fetchProductFromGk(scannedBarcode: String): GkProduct?

    suspend fun updateItems(items: List<UpdateItem>)

    fun subscribeOnCategories(): Flow<List<CategoryEntity>>

    fun subscribeOnProductsPagingData(categoryIds: List<Int>, states: List<ItemState>): Flow<PagingState<InventoryLocalItemWithCategory>>
}
