/*
 * Serves one cart through three flows, keyed by autoOrderId, budgetItemId or Tshd budgetId, each
 * with its own fetch, count-update and request calls. Clearing exists only for the budget-item and
 * Tshd flows. The fetch calls return Unit, so callers read their results only through the goods
 * and totalCost StateFlows, which all three flows share.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem

interface CartComponentRepository {
    /**
     * The list is nullable, so callers must handle null separately from an empty list.
     */
    val goods: StateFlow<List<CartGoods>?>
    suspend fun fetchAutoOrderGoods(autoOrderId: String)
    suspend fun fetchCartGoods(budgetItemId: String)
    suspend fun fetchTshdGoods(budgetId: String)

    /**
     * Unlike goods, this flow's type is non-null, so it always holds a number.
     */
    val totalCost: StateFlow<Double>
    suspend fun fetchAutoOrderBasketCost(autoOrderId: String)
    suspend fun fetchBasketCost(budgetItemId: String)
    suspend fun fetchTshdBasketCost(budgetId: String)

    suspend fun updateAutoOrderItemCount(
        autoOrderId: String,
        quantity: Int,
        itemId: String,
    ): UpdatedCartItem
    /**
     * Only the budget-item variant takes a quantum next to quantity, and it keys the item by plu
     * rather than itemId.
     */
    suspend fun updateItemCount(
        budgetItemId: String,
        plu: String,
        quantum: Int,
        quantity: Int,
    ): UpdatedCartItem
    suspend fun updateItemCountTshd(budgetId: String, quantity: Int, plu: String): UpdatedCartItem

    suspend fun clearCart(budgetItemId: String)
    suspend fun clearBasketTshd(budgetId: String)

    suspend fun createOrderRequest(budgetItemId: String)
    suspend fun createAutoOrderRequest(autoOrderId: String)
    suspend fun createRequestTshd(budgetId: String)
    /**
     * Sets the month per supplier code within a single budget item.
     */
    suspend fun updateMonthForSupplier(month: LocalDate, supplierCode: SupplierCode, budgetItemId: String)
}
