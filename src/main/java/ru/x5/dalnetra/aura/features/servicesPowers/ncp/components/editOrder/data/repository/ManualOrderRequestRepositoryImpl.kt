/*
 * Backs the manual-order screen's catalog. Pages are fetched for the selected store and budget
 * item, mapped to ProductItem and collected in the products list, which the pager publishes
 * through its flow. refreshCatalog must run before appendCatalog, because it saves the filter
 * props that later appends reuse. Quantity edits rewrite the cached products and pass them back to
 * the pager, so the shown list changes without a refetch. Basket totals and period state come
 * straight from the basket and budget APIs.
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
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRequestRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CatalogApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.TshdBasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.StoreStatusOrderPeriodStateMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

class ManualOrderRequestRepositoryImpl(private val catalogApi: CatalogApi, private val storeRamSource: StoreRamSource, private val tshdBasketApi: TshdBasketApi, private val budgetApi: BudgetApi) :
    ManualOrderRequestRepository {
    /**
     * Filters from the last refreshCatalog call. It stays null until that call, and appendCatalog
     * passes it on unchanged.
     */
    private var props: CatalogProps? = null

    /**
     * Holds the items of every page loaded so far. The pager callbacks and the local quantity
     * edits all read and replace this list.
     */
    private var products: List<ProductItem> = listOf()
    private val pager = PagePager(
        fetchPage = { pageSize, page, isRefresh, data: CatalogProps? ->
            if (isRefresh) {
                // Cleared before the request, so a refresh never keeps earlier pages;
                // processOutput then replaces it with the first page.
                products = listOf()
            }
            val catalogResponse = catalogApi.getItems(
                sapId = storeRamSource.getSelectedSapId(),
                budgetId = data?.budgetItemId.orEmpty(),
                search = data?.search,
                ordering = data?.ordering,
                page = page,
                size = pageSize
            )
            Page(
                next = catalogResponse.next,
                previous = catalogResponse.previous,
                items = catalogResponse.results
            )
        },
        processInput = { data, _ -> data.map { ProductItemMapper(it) } },
        processOutput = { data, isRefresh ->
            if (isRefresh) {
                products = data
            } else {
                // Appending keeps earlier pages in order: after two pages of 20, the list holds 40
                // items.
                products = products + data
            }
        },
        getResult = { products },
        firstPageNumber = 1
    )

    override suspend fun refreshCatalog(budgetId: String, search: String?, ordering: ProductsOrder?) {
        val order = ordering?.let { ProductsOrderMapper(it) }
        props = CatalogProps(budgetId, search, order)
        pager.refresh(20, props)
    }

    data class CatalogProps(val budgetItemId: String, val search: String?, val ordering: String?)

    /**
     * Caches and returns the quantity the server sends back rather than newQuantity, so the list
     * shows the value the backend accepted.
     */
    override suspend fun updateProductQuantity(budgetItemId: String, itemId: String, newQuantity: Int): Int {
        val result = catalogApi.updateQuantity(storeRamSource.getSelectedSapId(), budgetItemId, itemId, newQuantity)
        localUpdateQuantity(itemId, result.quantity)
        return result.quantity
    }

    override suspend fun localUpdateQuantity(itemId: String, quantity: Int) {
        products = products.map {
            // Only the item with a matching id changes; an unknown id leaves the list as it was.
            if (it.id == itemId)
                it.copy(quantityInBasket = quantity)
            else
                it
        }
        pager.updateWithCurrentData(products)
    }

    override suspend fun localClearCart() {
        // Sets the basket quantity of every loaded item to zero locally, without any API call.
        products = products.map { it.copy(quantityInBasket = 0) }
        pager.updateWithCurrentData(products)
    }

    override suspend fun appendCatalog() {
        pager.append(20, props)
    }

    override fun getPagedCatalog(): Flow<PagingState<ProductItem>> {
        return pager.flow
    }

    override suspend fun getTotalCost(budgetId: String): Double {
        return tshdBasketApi.getBasketInfo(
            sapId = storeRamSource.getSelectedSapId(),
            budgetId = budgetId
        ).totalSum
    }

    override suspend fun getPeriodState(budgetId: String): OrderPeriodState = coroutineScope {
        // Budget item info is loaded in parallel with the budget details
        val storeDeferred = async { budgetApi.fetchBudgetInfo(storeRamSource.getSelectedSapId(), budgetId) }
        val budgetDeferred = budgetApi.fetchBudget(storeRamSource.getSelectedSapId(), budgetId)
        // If the budget has no period state, the result is Absent. The scope still waits for the
        // budget info request already started before it returns.
        val budgetStatus = budgetDeferred.orderPeriodState ?: return@coroutineScope OrderPeriodState.Absent
        val budgetPeriod = budgetDeferred.orderPeriod
        val store = storeDeferred.await()
        // The mapper may return null, which also falls back to Absent. canWorkAsTm is always false
        // here.
        return@coroutineScope StoreStatusOrderPeriodStateMapper(
            storeStatus = store.status,
            canWorkAsTm = false,
            periodState = budgetStatus,
            period = budgetPeriod
        ) ?: OrderPeriodState.Absent
    }

}
