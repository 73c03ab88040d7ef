/*
 * Declares the data source for the expiration-dates process: a paged product flow, loads by
 * merchandise group ids, group lookups, and per-product read, update, remove and info calls by PLU
 * or item id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.DataProductInfo

@Deprecated("")
interface ExpirationDatesRepository {
    /**
     * Products are observed only through this PagingState flow; the load methods below return
     * Unit.
     */
    fun getDataFlow(): Flow<PagingState<Product>>
    suspend fun fetchProducts(merchandiseGroupIds: List<String>)
    suspend fun refresh(merchIds: List<String>)
    suspend fun getMerchandiseGroups(): List<MerchantId>
    suspend fun getMerchandiseGroupsUI3(categoryUI2: String):  List<MerchantId>
    /**
     * The return type is a non-null Product, so a missing PLU cannot be signalled by null here.
     */
    suspend fun getExpirationDatesProduct(plu: String): Product
    suspend fun updateProduct(product: Product)
    suspend fun removeProduct(plu: String)
    /**
     * The result is nullable, so callers must handle a missing result.
     */
    suspend fun getProductInfo(itemId: String): DataProductInfo?
}
