/*
 * Loads a store's product catalog page by page through a PagePager and keeps every loaded item in
 * a local list, so basket quantities can be changed without refetching. refreshCatalog saves the
 * query props and restarts paging with 20 items per page. appendCatalog fetches the next page with
 * the same saved props. The products list is shared by the pager callbacks and the quantity
 * methods: each quantity change rewrites items in it and pushes the whole list back to the pager.
 * Every remote call uses the SAP id currently selected in storeRamSource.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper.ProductItemMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper.ProductsOrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CatalogApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.ProductItemDto

class ManualOrderRepositoryImpl(
    private val catalogApi: CatalogApi,
    private val basketApi: BasketApi,
    private val storeRamSource: StoreRamSource
) : ManualOrderRepository {

    /**
     * Query values handed unchanged to catalogApi; search and ordering may be null.
     */
    data class CatalogProps(
        val budgetId: String,
        val usages: List<String>,
        val search: String?,
        val ordering: String?,
    )

    /**
     * Running list of loaded items; getResult returns it, so it is the data the pager publishes.
     */
    private var products: List<ProductItem> = listOf()

    /**
     * fetchPage sends the pager's offset as the page number and count as the size. processOutput
     * replaces the list on refresh and appends otherwise, so two pages of 20 give 40 items.
     */
    private val pager: PagePager<ProductItemDto, ProductItem, ProductItem, CatalogProps?> =
        PagePager(
            fetchPage = { count, offset, isRefresh, props ->
                if (isRefresh) {
                    // Emptied before the request, so after a failed refresh no items from the
                    // previous query remain.
                    products = listOf()
                }
                val body = catalogApi.getBasketItems(
                    sapId = storeRamSource.getSelectedSapId(),
                    budgetId = props?.budgetId,
                    usages = props?.usages,
                    search = props?.search,
                    ordering = props?.ordering,
                    page = offset,
                    size = count,
                )
                Page(
                    next = body.next,
                    previous = body.previous,
                    items = body.results
                )
            },
            processInput = { items, _ ->
                items.map(ProductItemMapper::invoke)
            },
            processOutput = { items, isRefresh ->
                products = if (isRefresh) items else products + items
            },
            getResult = { products },
            firstPageNumber = 1
        )

    override suspend fun refreshCatalog(
        budgetItemId: String,
        usages: List<String>,
        search: String?,
        ordering: ProductsOrder?,
    ) {
        catalogProps = CatalogProps(
            budgetId = budgetItemId,
            usages = usages,
            search = search,
            ordering = ordering?.let(ProductsOrderMapper::invoke)
        )
        // Reads catalogProps, which was set on the line above.
        pager.refresh(20, catalogProps)
    }

    override suspend fun appendCatalog() {
        // If refreshCatalog has not run yet, catalogProps is null, and every query field reaches
        // catalogApi as null.
        pager.append(20, catalogProps)
    }

    override val catalog: Flow<PagingState<ProductItem>>
        get() = pager.flow

    private var catalogProps: CatalogProps? = null

    override suspend fun updateProductQuantity(
        budgetItemId: String,
        itemId: String,
        newQuantity: Int
    ): Int {
        // Returns 0 without a network call when the item is not among the loaded products.
        val item = products.find { it.id == itemId } ?: return 0
        val body = basketApi.updateQuantity(
            sapId = storeRamSource.getSelectedSapId(),
            budgetItemId = budgetItemId,
            plu = item.plu,
            quantum = item.quantum,
            quantity = newQuantity
        )
        // Stores the quantity the server returned, which may differ from newQuantity.
        localUpdateQuantity(itemId, body.quantity)
        return body.quantity
    }

    override suspend fun localUpdateQuantity(itemId: String, quantity: Int) {
        products = products.map {
            when (it.id) {
                itemId -> it.copy(quantityInBasket = quantity)
                else -> it
            }
        }
        // Republishes the whole list so collectors of catalog see the change without a fetch.
        pager.updateWithCurrentData(products)
    }

    override suspend fun localClearCart() {
        // Changes only local state: every item gets quantity 0, and no basket request is sent.
        products = products.map { it.copy(quantityInBasket = 0) }
        pager.updateWithCurrentData(products)
    }

    /**
     * Asks the server for the basket cost of the given budget at the currently selected store.
     */
    override suspend fun getTotalCost(budgetId: String): Double {
        val result = basketApi.getBasketCost(
            sapId = storeRamSource.getSelectedSapId(),
            budgetId = budgetId
        )
        return result.basketCost
    }
}
