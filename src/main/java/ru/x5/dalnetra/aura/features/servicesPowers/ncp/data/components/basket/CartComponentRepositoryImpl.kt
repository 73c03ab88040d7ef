/*
 * Connects three kinds of cart to their remote APIs and to a shared in-memory basket store: the
 * budget-item basket, the auto-order, and the Tshd basket. Fetch methods load items or a total
 * from an API, map them into CartGoods groups, and write the result into ramSource, whose goods
 * and totalCost flows this class exposes. Every budget-item and Tshd call first reads the selected
 * store's sap id from storeRamSource, while auto-order calls do not. Count updates, clears and
 * order requests go only to the server and leave ramSource unchanged.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.basket

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.AutoOrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.OrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.TshdBasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.BasketMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.CartProductItemMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartGoods
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class CartComponentRepositoryImpl(
    private val basketApi: BasketApi,
    private val orderApi: OrderApi,
    private val autoOrderApi: AutoOrderApi,
    private val tshdBasketApi: TshdBasketApi,
    private val ramSource: BasketRamSource,
    private val storeRamSource: StoreRamSource,
) : CartComponentRepository {

    /**
     * These are the ramSource flows themselves, so every updateGoods or updateTotalCost call below
     * reaches their collectors.
     */
    override val goods: StateFlow<List<CartGoods>?> = ramSource.goods
    override val totalCost: StateFlow<Double> = ramSource.totalCost

    override suspend fun fetchCartGoods(budgetItemId: String) {
        val sapId = storeRamSource.getSelectedSapId()

        // Each supplier group is mapped, then items whose cost is exactly 0.0 are removed, then
        // groups left with no items are removed. For example, supplier A with costs [0.0, 12.5]
        // keeps one item, while supplier B with costs [0.0] disappears. The copy replaces only
        // goods, so a group's own cost is not recomputed.
        val newGoods = basketApi.getBasketSuppliers(sapId, budgetItemId)
            .map(BasketMapper::invoke)
            .map { supplierProducts ->
                supplierProducts.copy(goods = supplierProducts.goods.filter { it.cost != 0.0 })
            }
            .filter { it.goods.isNotEmpty() }

        ramSource.updateGoods(newGoods)
    }

    override suspend fun fetchAutoOrderGoods(autoOrderId: String) {
        val newGoods = autoOrderApi.getCatalog(autoOrderId)
            .map(CartProductItemMapper::invoke)

        // Items with a null cost add nothing to the sum but stay in the list. For example, costs
        // [10.0, null, 5.5] give 15.5, and an empty catalog gives 0.0.
        val totalCost = newGoods.mapNotNull { it.cost }.sum()

        // The whole catalog becomes one group with no supplier code, label or month, so goods
        // holds a single element.
        val supplierProducts = CartGoods(
            supplierCode = null,
            supplierLabel = null,
            cost = totalCost,
            month = null,
            goods = newGoods,
        )

        ramSource.updateGoods(listOf(supplierProducts))
    }

    override suspend fun fetchBasketCost(budgetItemId: String) {
        val sapId = storeRamSource.getSelectedSapId()
        val newCost = basketApi.getBasketCost(sapId, budgetItemId).basketCost
        ramSource.updateTotalCost(newCost)
    }

    override suspend fun fetchAutoOrderBasketCost(autoOrderId: String) {
        // A missing total from the server is stored as 0.0.
        val newCost = autoOrderApi.getAutoOrderInfo(autoOrderId).totalCost ?: 0.0
        ramSource.updateTotalCost(newCost)
    }

    override suspend fun updateItemCount(
        budgetItemId: String,
        plu: String,
        quantum: Int,
        quantity: Int,
    ): UpdatedCartItem {
        val sapId = storeRamSource.getSelectedSapId()
        // The server's new quantity and total are returned to the caller and are not written to
        // ramSource, so goods and totalCost keep their old values until they are fetched again.
        return basketApi.updateQuantity(
            sapId = sapId,
            budgetItemId = budgetItemId,
            plu = plu,
            quantum = quantum,
            quantity = quantity,
        ).let { UpdatedCartItem(it.quantity, it.totalCost) }
    }

    override suspend fun updateAutoOrderItemCount(
        autoOrderId: String,
        quantity: Int,
        itemId: String,
    ): UpdatedCartItem {
        return autoOrderApi.updateQuantity(autoOrderId, itemId, quantity)
            .let {
                UpdatedCartItem(
                    quantity = it.quantity,
                    totalCost = it.totalCost
                )
            }
    }

    /**
     * Only the server basket is cleared here; the local goods stay as they are until the next
     * fetch.
     */
    override suspend fun clearCart(budgetItemId: String) {
        val sapId = storeRamSource.getSelectedSapId()
        basketApi.clearBasket(sapId, budgetItemId)
    }

    override suspend fun updateMonthForSupplier(
        month: LocalDate,
        supplierCode: SupplierCode,
        budgetItemId: String,
    ) {
        val sapId = storeRamSource.getSelectedSapId()
        // The server call comes first, so if it throws, the local month for that supplier is not
        // changed.
        basketApi.setMonthForSupplier(month, supplierCode.name, sapId, budgetItemId)
        ramSource.updateSelectedMonth(supplierCode, month)
    }

    override suspend fun createOrderRequest(budgetItemId: String) {
        val sapId = storeRamSource.getSelectedSapId()
        orderApi.requestOrder(sapId, budgetItemId)
    }

    override suspend fun createAutoOrderRequest(autoOrderId: String) {
        autoOrderApi.createOrderRequest(autoOrderId)
    }

    override suspend fun fetchTshdGoods(budgetId: String) {
        val sapId = storeRamSource.getSelectedSapId()

        val newGoods = tshdBasketApi.getBasketItems(sapId, budgetId)
            .map(CartProductItemMapper::invoke)

        // As with auto-orders, items with a null cost add nothing to the sum, and the goods are
        // wrapped in a single group with no supplier.
        val totalCost = newGoods.mapNotNull { it.cost }.sum()

        val supplierProducts = CartGoods(
            supplierCode = null,
            supplierLabel = null,
            cost = totalCost,
            month = null,
            goods = newGoods
        )

        ramSource.updateGoods(listOf(supplierProducts))
    }

    override suspend fun updateItemCountTshd(
        budgetId: String,
        quantity: Int,
        plu: String
    ): UpdatedCartItem {
        val sapId = storeRamSource.getSelectedSapId()
        return tshdBasketApi.updateItemQuantity(sapId, budgetId, plu, quantity)
            .let { UpdatedCartItem(it.quantity, it.totalCost) }
    }

    override suspend fun createRequestTshd(budgetId: String) {
        val sapId = storeRamSource.getSelectedSapId()
        tshdBasketApi.createRequest(sapId, budgetId)
    }

    override suspend fun clearBasketTshd(budgetId: String) {
        val sapId = storeRamSource.getSelectedSapId()
        tshdBasketApi.clearBasket(sapId, budgetId)
    }

    override suspend fun fetchTshdBasketCost(budgetId: String) {
        val sapId = storeRamSource.getSelectedSapId()
        // The Tshd total is taken from the basket info's totalSum field.
        val totalCost = tshdBasketApi.getBasketInfo(sapId, budgetId).totalSum
        ramSource.updateTotalCost(totalCost)
    }

}
