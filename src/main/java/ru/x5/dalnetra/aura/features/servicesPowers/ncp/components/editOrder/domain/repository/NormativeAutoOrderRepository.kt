/*
 * Declares the normative auto-order contract: budget data is fetched in three forms, and the
 * order's period and header state are resolved with a canWorkAsTm flag. The catalog is paged,
 * filtered and edited before changes are confirmed per budget.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.NormativeAutoOrderState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

interface NormativeAutoOrderRepository {
    suspend fun fetchBudget(budgetId: String): BudgetDetails

    suspend fun fetchBudgetInfo(budgetId: String): BudgetInfo

    suspend fun fetchBushBudget(budgetId: String): BudgetDetails

    /**
     * Only an Open result would make a NormativeAutoOrderState built from it report canConfirm.
     */
    suspend fun getOrderPeriodState(budgetId: String, canWorkAsTm: Boolean): OrderPeriodState

    fun getPagedCatalog(): Flow<PagingState<ProductItem>>

    suspend fun refreshCatalog(budgetId: String, usages: List<String>, search: String?, ordering: ProductsOrder?)
    suspend fun appendCatalog()
    /**
     * Keyed by plu rather than the item id the other repositories use, and returns nothing.
     */
    suspend fun updateProductQuantity(budgetId: String, plu: String, newQuantity: Int)

    /** Шапка: период и признак обнуления ([NormativeAutoOrderState]). */
    suspend fun loadOrderState(budgetId: String, canWorkAsTm: Boolean): NormativeAutoOrderState
    suspend fun confirmChanges(budgetId: String)
}
