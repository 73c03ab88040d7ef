/*
 * Declares the data contract for the layout feature: three Flow subscriptions for categories,
 * products and the current mode, plus suspend calls that load, look up, add, remove, confirm and
 * restate items. Apart from getProductFromGk, every suspend call returns Unit, so their effects
 * can only be seen through the subscriptions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct

@Deprecated("")
interface UnaMigrationLayoutRepository {

    fun subscribeOnCategories(): Flow<List<Category>>
    fun subscribeOnProducts(): Flow<List<LayoutProduct>>
    fun subscribeOnMode(): Flow<LayoutMode>

    suspend fun loadItems(categoryIds: List<Int>?)
    suspend fun updateLayoutMode(modeId: Int)
    /**
     * The one suspend call that returns data: a product found by the scanned barcode.
     */
    suspend fun getProductFromGk(scannedBarcode: String, withPhoto: Boolean) : UnaMigrationLayoutGkProduct
    suspend fun addOrUpdateItem(item: UnaMigrationLayoutGkProduct)
    suspend fun removeItem(itemId: String)
    suspend fun removeAllItems()
    suspend fun confirmItems(items: List<LayoutProduct>)
    suspend fun changeItemState(itemId: String, state: Int)

}
