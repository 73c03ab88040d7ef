/*
 * Pages a store's catalog for one budget item, 20 items at a time, keeps the loaded items in one
 * in-memory list, and emits that list through the pager's flow. refreshCatalog stores the query
 * and reloads from page 1. appendCatalog reuses the last stored query to fetch the next page. A
 * quantity change is sent to the API first and then patched into the cached list; local edits
 * change the list and hand it back to the pager. Budget lookups map the order period state and
 * fall back to Absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper.ProductItemMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper.ProductsOrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.ManualOrderRequestWithCheckTmRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CatalogApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.OrderPeriodStateMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState

internal class ManualOrderRequestWithCheckTmRepositoryImpl(
    private val catalogApi: CatalogApi,
    private val storeRamSource: StoreRamSource,
    private val budgetApi: BudgetApi,
) : ManualOrderRequestWithCheckTmRepository {

    data class CatalogProps(
        val budgetItemId: String,
        val usages: List<String>,
        val search: String?,
        val ordering: String?,
    )

    /**
     * Last query set by refreshCatalog and reused by appendCatalog; it stays null until the first
     * refresh.
     */
    private var props: CatalogProps? = null
    /**
     * Items from every page loaded so far; the pager emits this list, and local edits rewrite it.
     */
    private var products = emptyList<ProductItem>()

    private val pager = PagePager(
        fetchPage = { pageSize, page, isRefresh, props: CatalogProps? ->
            if (isRefresh) products = emptyList()
            val result = catalogApi.getItems(
                sapId = storeRamSource.getSelectedSapId(),
                budgetId = props?.budgetItemId.orEmpty(),
                search = props?.search,
                ordering = props?.ordering,
                page = page,
                size = pageSize,
            )
            Page(next = result.next, previous = result.previous, items = result.results)
        },
        processInput = { dtos, _ -> dtos.map(ProductItemMapper::invoke) },
        processOutput = { uie, isRefresh -> products = if (isRefresh) uie else products + uie },
        getResult = { products },
        firstPageNumber = 1,
    )

    override suspend fun refreshCatalog(
        budgetId: String,
        search: String?,
        usages: List<String>,
        ordering: ProductsOrder?
    ) {
        props = CatalogProps(
            budgetItemId = budgetId,
            usages = usages,
            search = search,
            ordering = ordering?.let(ProductsOrderMapper::invoke),
        )
        // The page size is 20, and the stored props also drive later appends.
        pager.refresh(20, props)
    }

    override suspend fun appendCatalog() {
        pager.append(20, props)
    }

    override fun getPagedCatalog(): Flow<PagingState<ProductItem>> = pager.flow

    override suspend fun getOrderPeriodState(budgetItemId: String): OrderPeriodState =
        budgetApi
            .fetchBudget(
                sapId = storeRamSource.getSelectedSapId(),
                id = budgetItemId,
            ).let { it.orderPeriodState?.let { s -> OrderPeriodStateMapper(s, it.orderPeriod) } }
            ?: OrderPeriodState.Absent

    override suspend fun updateProductQuantity(
        budgetItemId: String,
        itemId: String,
        newQuantity: Int,
    ) {
        catalogApi
            .updateQuantity(
                sapId = storeRamSource.getSelectedSapId(),
                budgetId = budgetItemId,
                plu = itemId,
                quantity = newQuantity,
            )
            .also { localUpdateQuantity(itemId, quantity = it.quantity) }
    }

    override suspend fun localUpdateQuantity(
        itemId: String,
        quantity: Int,
    ) {
        // Only the item whose id matches is changed; if none matches, the list is unchanged but is
        // still handed to the pager.
        products = products.map {
            when (it.id) {
                itemId -> it.copy(quantityInBasket = quantity)
                else -> it
            }
        }
        // Gives the edited list to the pager so flow subscribers receive it.
        pager.updateWithCurrentData(products)
    }

    override suspend fun localClearCart() {
        products = products.map {
            // Sets every cached item's basket quantity to zero; no API call is made here.
            it.copy(quantityInBasket = 0)
        }
        pager.updateWithCurrentData(products)
    }

}
