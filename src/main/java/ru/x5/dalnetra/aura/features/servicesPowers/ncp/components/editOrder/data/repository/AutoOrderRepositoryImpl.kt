/*
 * Serves an auto order's product catalog as a paged list and changes item quantities through the
 * auto order API. A PagePager fetches each page from the API and maps every item DTO into a
 * ProductItem. It keeps the results in the products list, which getResult returns and the pager's
 * flow exposes. appendCatalog reuses the query parameters saved by the last refreshCatalog.
 * Quantity changes rewrite the matching entries in products and hand the list back to the pager.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper.AutoOrderProductItemMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper.ProductsOrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.AutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.AutoOrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.AutoOrderInfoMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderInfo

private const val FIRST_PAGE_NUMBER = 1
private const val PAGE_SIZE = 20

class AutoOrderRepositoryImpl(
    private val autoOrderApi: AutoOrderApi,
) : AutoOrderRepository {

    /**
     * Holds the last query set by refreshCatalog. It is null until the first refresh, and then
     * fetchPage sends an empty order id and no usages.
     */
    private var props: CatalogProps? = null
    private var products: List<ProductItem> = emptyList()
    private val pager = PagePager(
        fetchPage = { size, page, clearCache, props: CatalogProps? ->
            if (clearCache) {
                // On a refresh, the stored list is cleared before the request, so items from the
                // previous query are not kept.
                products = emptyList()
            }
            val response = autoOrderApi.getPagedCatalog(
                autoOrderId = props?.autoOrderId ?: "",
                usages = props?.usages ?: emptyList(),
                search = props?.search,
                ordering = props?.ordering,
                page = page,
                size = size,
            )

            Page(
                next = response.next,
                previous = response.previous,
                items = response.results,
            )
        },
        processInput = { itemsDto, _ ->
            itemsDto.map { itemDto ->
                AutoOrderProductItemMapper(itemDto)
            }
        },
        processOutput = { newData, clearCache ->
            products = if (clearCache) {
                newData
            } else {
                // Appended pages are added in the order they arrive. With PAGE_SIZE 20, a second
                // page brings the list to at most 40 items.
                products + newData
            }
        },
        getResult = {
            products
        },
        firstPageNumber = FIRST_PAGE_NUMBER,
    )

    override suspend fun refreshCatalog(
        autoOrderId: String,
        usages: List<String>,
        search: String?,
        ordering: ProductsOrder?
    ) {
        // The domain ordering becomes its API string form. A null ordering stays null, so no
        // ordering is sent.
        props = CatalogProps(
            autoOrderId = autoOrderId,
            usages = usages,
            search = search,
            ordering = ordering?.let(ProductsOrderMapper::invoke)
        )
        pager.refresh(PAGE_SIZE, props)
    }

    override suspend fun appendCatalog() {
        // Passes the saved props so that later pages belong to the same query as the last refresh.
        pager.append(PAGE_SIZE, props)
    }

    override fun getPagedCatalog(): Flow<PagingState<ProductItem>> {
        return pager.flow
    }

    override suspend fun updateProductQuantity(
        autoOrderId: String,
        itemId: String,
        newQuantity: Int,
    ) {
        val result = autoOrderApi.updateQuantity(
            autoOrderId = autoOrderId,
            itemId = itemId,
            quantity = newQuantity,
        )

        // Stores the quantity the server returned, not the one requested, so the local list
        // matches what the server kept.
        localUpdateQuantity(
            itemId = itemId,
            quantity = result.quantity,
        )
    }

    override suspend fun localUpdateQuantity(itemId: String, quantity: Int) {
        // Every entry with a matching id gets the new quantity. If the item has not been loaded,
        // the list is left as it was.
        products = products.map { product ->
            if (product.id == itemId) {
                product.copy(quantityInBasket = quantity)
            } else product
        }
        pager.updateWithCurrentData(products)
    }

    override suspend fun confirmChanges(autoOrderId: String) {
        autoOrderApi.createOrderRequest(autoOrderId)
    }

    override suspend fun getAutoOrderInfo(autoOrderId: String): AutoOrderInfo {
        return AutoOrderInfoMapper(autoOrderApi.getAutoOrderInfo(autoOrderId = autoOrderId))
    }

    /**
     * One catalog query as sent to the API. The ordering is already the mapped string.
     */
    data class CatalogProps(
        val autoOrderId: String,
        val usages: List<String>,
        val search: String?,
        val ordering: String?,
    )
}
