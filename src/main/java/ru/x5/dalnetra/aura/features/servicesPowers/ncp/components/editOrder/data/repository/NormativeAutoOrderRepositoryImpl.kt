/*
 * Serves the order-editing screen: it pages a budget's product catalog through a PagePager, keeps
 * the loaded items in memory, and updates one item's quantity locally after the server accepts a
 * change. refreshCatalog stores the catalog parameters and appendCatalog reuses them, so a refresh
 * has to run before appends carry the right budget and search. Budget data and order state come
 * from BudgetApi using the store id held by StoreRamSource. loadOrderState requests budget info
 * and the budget at the same time and turns them into a period state and a zero-out flag.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper.ProductItemMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper.ProductsOrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.NormativeAutoOrderState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.NormativeAutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CatalogApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.BudgetDetailsMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.BudgetInfoMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.StoreStatusOrderPeriodStateMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductItemDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

class NormativeAutoOrderRepositoryImpl(
    private val catalogApi: CatalogApi,
    private val storeRamSource: StoreRamSource,
    private val budgetApi: BudgetApi,
) : NormativeAutoOrderRepository {

    /**
     * Stays null until refreshCatalog runs; an append before that sends an empty budgetId and no
     * search or ordering.
     */
    private var props: CatalogProps? = null
    /**
     * Holds every page loaded so far; getResult emits this list, and updateQuantity edits it in
     * place of a refetch.
     */
    private var products: List<ProductItem> = emptyList()

    data class CatalogProps(
        val budgetId: String,
        val usages: List<String>,
        val search: String?,
        val ordering: String?
    )

    /**
     * On each page load, fetchPage clears products when reset is set, processInput maps the DTOs,
     * processOutput either replaces the list (reset) or appends to it, and getResult emits the
     * whole list; pages are numbered from 1.
     */
    private val pager: PagePager<ProductItemDto, ProductItem, ProductItem, CatalogProps?> =
        PagePager(
            fetchPage = { size, page, reset, props ->
                if (reset) products = emptyList()

                catalogApi.getItems(
                    sapId = storeRamSource.getSelectedSapId(),
                    budgetId = props?.budgetId.orEmpty(),
                    search = props?.search,
                    ordering = props?.ordering,
                    page = page,
                    size = size
                ).let {
                    // Keeps the next and previous links with the results so the pager can tell
                    // whether more pages exist.
                    Page(it.next, it.previous, it.results)
                }
            },
            processInput = { items, _ ->
                items.map(ProductItemMapper::invoke)
            },
            processOutput = { items, reset ->
                products = if (reset) items else products + items
            },
            getResult = { _ ->
                products
            },
            firstPageNumber = 1
        )


    /**
     * Matches on item id, here given the plu, and pushes the edited list to the pager's flow
     * without a network request.
     */
    private suspend fun updateQuantity(itemId: String, quantity: Int) {
        products = products.map { i ->
            if (i.id != itemId) i else i.copy(quantityInBasket = quantity)
        }
        pager.updateWithCurrentData(products)
    }

    override suspend fun refreshCatalog(
        budgetId: String,
        usages: List<String>,
        search: String?,
        ordering: ProductsOrder?
    ) {
        props = CatalogProps(
            budgetId, usages, search, ordering?.let(ProductsOrderMapper::invoke)
        )
        // Resets to the first page with 20 items per page, so the pager drops products through
        // fetchPage's reset branch.
        pager.refresh(20, props)
    }

    override suspend fun appendCatalog() {
        pager.append(20, props)
    }

    override fun getPagedCatalog(): Flow<PagingState<ProductItem>> {
        return pager.flow
    }

    override suspend fun updateProductQuantity(budgetId: String, plu: String, newQuantity: Int) {
        catalogApi.updateQuantity(
            storeRamSource.getSelectedSapId(), budgetId, plu, newQuantity
        ).let {
            // Stores the quantity the server returns, not the one requested, so the list shows
            // what the server actually saved.
            updateQuantity(plu, it.quantity)
        }
    }

    override suspend fun confirmChanges(budgetId: String) {
        catalogApi.approveItems(storeRamSource.getSelectedSapId(), budgetId)
    }

    override suspend fun fetchBushBudget(budgetId: String): BudgetDetails {
        return budgetApi.fetchBushBudget(budgetId).let(BudgetDetailsMapper::invoke)
    }

    override suspend fun fetchBudget(budgetId: String): BudgetDetails {
        return budgetApi.fetchBudget(storeRamSource.getSelectedSapId(), budgetId)
            .let(BudgetDetailsMapper::invoke)
    }

    override suspend fun fetchBudgetInfo(budgetId: String): BudgetInfo {
        return budgetApi.fetchBudgetInfo(storeRamSource.getSelectedSapId(), budgetId)
            .let(BudgetInfoMapper::invoke)
    }

    override suspend fun getOrderPeriodState(
        budgetId: String,
        canWorkAsTm: Boolean
    ): OrderPeriodState {
        // Runs the full order-state load, which makes its network requests each time, and keeps
        // only the period state.
        return loadOrderState(budgetId, canWorkAsTm).periodState
    }

    override suspend fun loadOrderState(
        budgetId: String,
        canWorkAsTm: Boolean
    ): NormativeAutoOrderState = coroutineScope {
        val sapId = storeRamSource.getSelectedSapId()
        // Without a selected store only the bush budget is available and there is no item info
        val budgetInfoDeferred = if (sapId.isEmpty()) {
            null
        } else {
            async { budgetApi.fetchBudgetInfo(sapId, budgetId) }
        }
        val budgetDto = if (sapId.isEmpty()) {
            budgetApi.fetchBushBudget(budgetId)
        } else {
            budgetApi.fetchBudget(sapId, budgetId)
        }
        val budgetInfo = budgetInfoDeferred?.await()
        // When the budget has no period state text the result is Absent, whatever the store status
        // is.
        val periodState = budgetDto.orderPeriodState?.let { periodStateText ->
            StoreStatusOrderPeriodStateMapper(
                storeStatus = budgetInfo?.status,
                canWorkAsTm = canWorkAsTm,
                periodState = periodStateText,
                period = budgetDto.orderPeriod,
            )
        } ?: OrderPeriodState.Absent

        // With no selected store, or no info returned, isZeroedOut falls back to true.
        NormativeAutoOrderState(
            periodState = periodState,
            isZeroedOut = budgetInfo?.isZeroOut ?: true
        )
    }
}
