/*
 * Serves expiration-date products to the domain layer: a paged product list, single-product
 * lookups, and merchandise-group and product-info queries handed to other repositories. For the
 * list, the pager calls fetchPage to get raw items from the API. processInput then fetches photos
 * for the whole page in one batch and maps each item. processOutput stores the mapped items in
 * `products`, and getResult returns that list. refresh starts over and fetchProducts appends;
 * removeProduct and updateProduct edit the same cached list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.api.CheckExpirationDatesApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper.ExpirationDatesProductDistinctByActionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper.ExpirationDatesProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.ProductItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.CheckExpirationRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.DataProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.repository.MarkingCheckRepository

internal class ExpirationDatesRepositoryImpl(
    private val api: CheckExpirationDatesApi,
    private val productCommonRepository: ProductsCommonRepository,
    private val markingCheckRepository: MarkingCheckRepository,
    private val checkExpirationRepository: CheckExpirationRepository
) : ExpirationDatesRepository {

    /**
     * Accumulated result shared by the pager lambdas and the edit methods; it is always swapped
     * for a new list, never mutated in place.
     */
    private var products = emptyList<Product>()

    // Page count reported by the last loaded page
    private var limit = 0

    private val pager: PagePager<ProductItemResponse, Product, Product, List<String>> = PagePager(
        fetchPage = { pageSize, pageNumber, refresh, merchandiseGroupIds ->
            if (refresh) {
                // A refresh clears the cache and page count before the API call, so a failing call
                // leaves the list empty.
                products = emptyList()
                limit = 0
            }

            val response = api.getExpirationDatesProducts(
                merchandiseGroupIds = merchandiseGroupIds ?: emptyList(),
                limit = pageSize,
                page = pageNumber
            )

            limit = response.pageCount ?: 0

            Page(
                next = if ((pageNumber + 1) < limit) {
                    // The next page exists only while pageNumber + 1 is below pageCount: with
                    // pageCount 3, page 1 gives next 2 and page 2 gives null. A null pageCount
                    // sets limit to 0, so no next page is offered.
                    pageNumber + 1
                } else {
                    null
                },
                previous = if (pageNumber > 0) {
                    // Page 0 has no previous page; any later page points one back.
                    pageNumber - 1
                } else {
                    null
                },
                items = response.productItems ?: emptyList()
            )
        },
        processInput = { response, _ ->
            val photos = productCommonRepository.fetchPhotos(response.mapNotNull { it.itemId })

            response.map {
                // Items without an itemId are left out of the photo request but are still mapped,
                // with a null photo; an item whose PLU has no matching photo also gets null.
                ExpirationDatesProductDistinctByActionMapper(
                    it,
                    photos.firstOrNull { photo -> photo.plu == it.itemId }
                )
            }
        },
        processOutput = { data, refresh ->
            if (refresh) {
                products = data
            } else {
                // Appended pages are concatenated in load order; duplicate PLUs across pages are
                // kept.
                products = products + data
            }
        },
        getResult = { products }
    )

    override suspend fun getMerchandiseGroups(): List<MerchantId> =
        checkExpirationRepository.getMerchantIds()

    override suspend fun getMerchandiseGroupsUI3(
        categoryUI2: String
    ): List<MerchantId> = withContext(Dispatchers.IO) {
        // Only this variant switches to the IO dispatcher.
        checkExpirationRepository.getMerchantIdsUI3(categoryUI2)
    }

    override suspend fun getExpirationDatesProduct(plu: String): Product {
        val productItemResponse = api.getExpirationDatesProduct(plu)
        val photos = productCommonRepository.fetchPhotos(listOf(plu))
        // The first photo is taken without checking its PLU, because only one PLU was requested.
        val photoItemData = photos.firstOrNull()

        return ExpirationDatesProductMapper(
            productItemResponse = productItemResponse,
            productPhoto = photoItemData
        )
    }

    override suspend fun getProductInfo(itemId: String): DataProductInfo? =
        markingCheckRepository.getProductInfo(itemId)

    override suspend fun refresh(merchIds: List<String>) {
        pager.refresh(DEFAULT_LIMIT, merchIds)
    }

    override fun getDataFlow(): StateFlow<PagingState<Product>> = pager.flow

    override suspend fun fetchProducts(merchandiseGroupIds: List<String>) {
        pager.append(DEFAULT_LIMIT, merchandiseGroupIds)
    }

    override suspend fun removeProduct(plu: String) {
        // Drops every cached entry with this PLU.
        products = products.filterNot { it.plu == plu }
    }

    override suspend fun updateProduct(product: Product) {
        // Only the first entry with a matching PLU is replaced; if none matches, nothing changes.
        val index = products.indexOfFirst { it.plu == product.plu }
        if (index != -1) {
            val mutableList = products.toMutableList()
            mutableList[index] = product
            products = mutableList
        }
    }

    companion object {
        /**
         * Page size used for both refresh and append requests.
         */
        private const val DEFAULT_LIMIT = 10
    }
}
