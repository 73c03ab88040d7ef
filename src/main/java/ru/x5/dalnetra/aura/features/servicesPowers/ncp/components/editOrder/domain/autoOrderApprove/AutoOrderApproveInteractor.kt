/*
 * Holds the observable state of an auto-order being approved and routes catalog and quantity
 * actions to the auto-order repository, always under the constructor's auto-order id. loadModel
 * fills price, budgets and period state from the repository. Each quantity change is followed by a
 * refresh of price and budgets, while the period state already held is kept. The catalog itself is
 * not copied into the model and is exposed as the repository's paged flow.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApprove

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.supervisorScope
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.AutoOrderAvailableBudgetItemMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.AutoOrderPeriodStateMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApprove.model.AutoOrderApprove
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.AutoOrderRepository

internal class AutoOrderApproveInteractor(
    private val autoOrderId: String,
    private val autoOrderRepository: AutoOrderRepository,
) {

    /**
     * Starts from a default AutoOrderApprove, so collectors see that value until loadModel
     * finishes.
     */
    private val _model = MutableStateFlow(
        AutoOrderApprove()
    )

    val model: StateFlow<AutoOrderApprove> = _model.asStateFlow()

    /**
     * Only this method derives periodState, through AutoOrderPeriodStateMapper, from the order's
     * status and period.
     */
    suspend fun loadModel() = supervisorScope {
        val autoOrderInfo = autoOrderRepository.getAutoOrderInfo(autoOrderId)
        _model.update {
            it.copy(
                price = autoOrderInfo.totalCost,
                budgets = AutoOrderAvailableBudgetItemMapper(autoOrderInfo),
                periodState = AutoOrderPeriodStateMapper(
                    autoOrderInfo.status,
                    autoOrderInfo.periodState
                ),
            )
        }
    }

    /**
     * Reloads the order info but keeps the current periodState, so a quantity change never moves
     * the period between open and closed.
     */
    private suspend fun refreshPriceAndBudgets() = coroutineScope {
        val autoOrderInfo = autoOrderRepository.getAutoOrderInfo(autoOrderId)
        _model.update {
            it.copy(
                price = autoOrderInfo.totalCost,
                budgets = AutoOrderAvailableBudgetItemMapper(autoOrderInfo),
                periodState = it.periodState,
            )
        }
    }

    /**
     * Uses the id passed in as an argument, not the one given to the constructor.
     */
    suspend fun confirmChanges(autoOrderId: String) {
        autoOrderRepository.confirmChanges(autoOrderId)
    }

    /**
     * Search and ordering are non-null here, although the repository call is built with named
     * arguments.
     */
    suspend fun loadCatalog(
        usages: List<String>,
        search: String,
        ordering: ProductsOrder,
    ) {
        autoOrderRepository.refreshCatalog(
            autoOrderId = autoOrderId,
            search = search,
            usages = usages,
            ordering = ordering
        )
    }

    suspend fun appendCatalog() {
        autoOrderRepository.appendCatalog()
    }

    /**
     * Each read of this property calls getPagedCatalog again rather than caching the flow.
     */
    val pagedCatalog: Flow<PagingState<ProductItem>>
        get() = autoOrderRepository.getPagedCatalog()

    suspend fun updateProductQuantity(itemId: String, newQuantity: Int) {
        autoOrderRepository.updateProductQuantity(
            autoOrderId = autoOrderId,
            itemId = itemId,
            newQuantity = newQuantity
        )
        // Runs only after the update returns, because the new quantity changes totalCost and hence
        // the budget excess. If the update throws, no refresh happens.
        refreshPriceAndBudgets()
    }
}
