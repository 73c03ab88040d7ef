/*
 * Holds the state of one budget's auto-order approval screen in a single state flow that the UI
 * observes. loadModel fetches budget details and budget info in parallel and combines them with
 * the selected store's order status to set the period state, the budget items, the price and the
 * zeroed-out flag. updateProductQuantity writes through the repository and then re-fetches only
 * the price and budget items. Catalog paging, search reloads and confirmation are passed straight
 * to the repository. Until loadModel completes, model holds the default
 * AutoOrderApproveWithCheckTm().
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApproveWithCheckTm

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.supervisorScope
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.autoOrderApproveWithCheckTm.model.AutoOrderApproveWithCheckTm
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.NormativeAutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.AvailableBudgetItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrderStatus
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.StoreRepository

class AutoOrderApproveWithCheckTmInteractor(
    private val budgetId: String,
    private val storeRepository: StoreRepository,
    private val normativeAutoOrderRepository: NormativeAutoOrderRepository
) {
    /**
     * Only this class writes the backing flow, and consumers see it through the read-only model.
     */
    private val _model = MutableStateFlow(AutoOrderApproveWithCheckTm())
    val model: StateFlow<AutoOrderApproveWithCheckTm> = _model.asStateFlow()

    /**
     * Both fetches start before the update. Under supervisorScope, one failing child does not
     * cancel the other, but each await still rethrows its failure, so the model is left unchanged.
     */
    suspend fun loadModel(): Unit = supervisorScope {
        val budgetDef = async { normativeAutoOrderRepository.fetchBudget(budgetId) }
        val budgetInfoDef = async { normativeAutoOrderRepository.fetchBudgetInfo(budgetId) }
        _model.update {
            it.copy(
                periodState = getOrderPeriodState(budgetDef, budgetInfoDef),
                budgets = getAvailableBudgetItems(budgetDef.await(), budgetInfoDef.await()),
                price = budgetInfoDef.await().totalCost,
                isZeroedOut = budgetInfoDef.await().isZeroOut
            )
        }
    }

    /**
     * Loads the next catalog page, which arrives through pagedCatalog.
     */
    suspend fun appendCatalog() = normativeAutoOrderRepository.appendCatalog()

    /**
     * The getter calls the repository on every access rather than caching one flow.
     */
    val pagedCatalog: Flow<PagingState<ProductItem>>
        get() = normativeAutoOrderRepository.getPagedCatalog()

    private suspend fun getOrderPeriodState(
        budgetDef: Deferred<BudgetDetails>,
        budgetInfoDef: Deferred<BudgetInfo>
    ): OrderPeriodState {
        // An empty SAP id is treated as no selected store.
        val sapId = storeRepository.getSelectedSapId()
        val isBush = storeRepository.isStoreSelectionAvailable()
        // Without a selected store the bush budget is used and there is no store status
        val (budget, budgetInfoDeferred) = if (sapId.isNotEmpty()) {
            budgetDef.await() to budgetInfoDef
        } else {
            // This fetch runs after the parallel ones have started. budgetInfoDef is not awaited
            // on this path, so the status match below sees null.
            normativeAutoOrderRepository.fetchBushBudget(budgetId) to null
        }
        // Any state other than Open is returned as is, whatever the store status.
        if (budget.periodState !is OrderPeriodState.Open) return budget.periodState

        // For example, an Open budget with status CORRECTED becomes ClosedSaved when isBush is
        // false and stays Open when isBush is true. REJECTED_BY_SM behaves the same way but yields
        // RejectedBySm.
        return when (budgetInfoDeferred?.await()?.status) {
            null -> budget.periodState
            StoreOrderStatus.CORRECTION_AVAILABLE -> budget.periodState
            StoreOrderStatus.CORRECTION_UNAVAILABLE -> OrderPeriodState.ClosedSaved()
            StoreOrderStatus.CORRECTED -> {
                if (isBush) {
                    budget.periodState
                } else {
                    OrderPeriodState.ClosedSaved()
                }
            }
            StoreOrderStatus.REJECTED_BY_SM -> {
                if (isBush) budget.periodState else OrderPeriodState.RejectedBySm
            }
            StoreOrderStatus.REJECTED_BY_TM -> OrderPeriodState.RejectedByTm
            StoreOrderStatus.UNKNOWN -> OrderPeriodState.ClosedSaved()
        }
    }

    /**
     * coroutineScope cancels the parallel budget fetch if the info fetch fails, and the failure
     * propagates to updateProductQuantity.
     */
    private suspend fun refreshPriceAndBudgets(): Unit = coroutineScope {
        val budgetDef = async { normativeAutoOrderRepository.fetchBudget(budgetId) }
        val budgetInfo = normativeAutoOrderRepository.fetchBudgetInfo(budgetId)
        _model.update {
            it.copy(
                price = budgetInfo.totalCost,
                budgets = getAvailableBudgetItems(budgetDef.await(), budgetInfo),
                isZeroedOut = budgetInfo.isZeroOut
            )
        }
    }

    /**
     * Always returns exactly one item, dated by the first budget period. first() throws if periods
     * is empty.
     */
    private fun getAvailableBudgetItems(
        budget: BudgetDetails, budgetInfo: BudgetInfo
    ): List<AvailableBudgetItem> {
        val budgetSum = budgetInfo.budget
        return listOf(
            AvailableBudgetItem(
                id = budget.id,
                date = budget.periods.first().date,
                budgetSum,
                budgetInfo.totalCost,
                budgetInfo.exceeding
            )
        )
    }

    /**
     * Uses its own budgetId argument, not the one this interactor was built with.
     */
    suspend fun confirmChanges(
        budgetId: String
    ) = normativeAutoOrderRepository.confirmChanges(budgetId)

    /**
     * Reloads the catalog for the constructor's budget. The results arrive through pagedCatalog,
     * not through a return value.
     */
    suspend fun loadCatalog(
        usages: List<String>,
        search: String?,
        ordering: ProductsOrder?
    ) = normativeAutoOrderRepository.refreshCatalog(budgetId, usages, search, ordering)

    suspend fun updateProductQuantity(itemId: String, newQuantity: Int) {
        normativeAutoOrderRepository.updateProductQuantity(budgetId, itemId, newQuantity)
        // Runs only after the quantity write returns, so the refreshed totals include the new
        // quantity. If the write throws, the model stays unchanged.
        refreshPriceAndBudgets()
    }
}
