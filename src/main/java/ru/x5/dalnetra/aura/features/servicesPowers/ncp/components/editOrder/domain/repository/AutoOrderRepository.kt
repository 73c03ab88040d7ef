/*
 * Declares how an auto-order's product catalog is paged, edited and confirmed. The catalog is read
 * from getPagedCatalog's flow. refreshCatalog restarts it with the order id and filters, while
 * appendCatalog takes no arguments and so continues from whatever the last refresh set.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderInfo

interface AutoOrderRepository {
    fun getPagedCatalog(): Flow<PagingState<ProductItem>>

    suspend fun refreshCatalog(
        autoOrderId: String,
        usages: List<String>,
        search: String?,
        ordering: ProductsOrder?,
    )

    suspend fun appendCatalog()

    suspend fun getAutoOrderInfo(autoOrderId: String): AutoOrderInfo

    suspend fun confirmChanges(autoOrderId: String)

    suspend fun updateProductQuantity(autoOrderId: String, itemId: String, newQuantity: Int)

    /**
     * Takes no autoOrderId, so unlike updateProductQuantity it cannot address a specific order.
     */
    suspend fun localUpdateQuantity(itemId: String, quantity: Int)
}
