/*
 * Declares the manual order request catalog. refreshCatalog filters a budget only by search and
 * ordering, with no usages list, and appendCatalog continues that listing. Quantities change
 * remotely or locally, the cart can be cleared locally, and the budget's total cost and period
 * state can be fetched.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

interface ManualOrderRequestRepository {
    fun getPagedCatalog(): Flow<PagingState<ProductItem>>

    suspend fun refreshCatalog(
        budgetId: String,
        search: String?,
        ordering: ProductsOrder?,
    )

    suspend fun appendCatalog()

    /**
     * Takes a budgetItemId although refreshCatalog and getTotalCost are keyed by budgetId.
     */
    suspend fun updateProductQuantity(budgetItemId: String, itemId: String, newQuantity: Int): Int

    suspend fun localUpdateQuantity(itemId: String, quantity: Int)

    suspend fun localClearCart()

    suspend fun getTotalCost(budgetId: String): Double

    suspend fun getPeriodState(budgetId: String): OrderPeriodState
}
