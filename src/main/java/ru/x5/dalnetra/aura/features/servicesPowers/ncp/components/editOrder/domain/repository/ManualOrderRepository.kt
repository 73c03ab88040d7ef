/*
 * Declares the manual-order catalog contract: the catalog is exposed as a property, refreshed per
 * budget item with filters and extended by appendCatalog, with local quantity edits, cart clearing
 * and a total cost per budget.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem

interface ManualOrderRepository {
    val catalog: Flow<PagingState<ProductItem>>

    suspend fun refreshCatalog(
        budgetItemId: String,
        usages: List<String>,
        search: String?,
        ordering: ProductsOrder?,
    )

    suspend fun appendCatalog()

    suspend fun updateProductQuantity(budgetItemId: String, itemId: String, newQuantity: Int): Int

    suspend fun localUpdateQuantity(itemId: String, quantity: Int)

    suspend fun localClearCart()

    /**
     * Keyed by budgetId, whereas refreshCatalog and updateProductQuantity take a budgetItemId.
     */
    suspend fun getTotalCost(budgetId: String): Double
}
