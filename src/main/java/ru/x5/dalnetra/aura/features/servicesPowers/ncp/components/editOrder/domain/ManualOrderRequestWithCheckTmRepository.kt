/*
 * Declares a repository contract for editing a manual order and its product catalog. The paged
 * catalog flow is fed by refreshCatalog, which restarts it with new parameters, and by
 * appendCatalog, which adds the next page. Quantity changes go either to the server, keyed by
 * budget item, or only to local state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

interface ManualOrderRequestWithCheckTmRepository {

    /**
     * Returns the order period state for the given budget item.
     */
    suspend fun getOrderPeriodState(budgetItemId: String): OrderPeriodState

    /**
     * Перезагружает каталог с новыми параметрами.
     */
    suspend fun refreshCatalog(
        budgetId: String,
        search: String?,
        usages: List<String>,
        ordering: ProductsOrder?,
    )

    /**
     * Загружает следующую страницу каталога.
     */
    suspend fun appendCatalog()

    /** Поток состояния пагинированного каталога. */
    fun getPagedCatalog(): Flow<PagingState<ProductItem>>

    /** Меняет количество товара. */
    suspend fun updateProductQuantity(budgetItemId: String, itemId: String, newQuantity: Int)

    /** Локально меняет количество. */
    suspend fun localUpdateQuantity(itemId: String, quantity: Int)

    /** Локально очищает корзину. */
    suspend fun localClearCart()
}
