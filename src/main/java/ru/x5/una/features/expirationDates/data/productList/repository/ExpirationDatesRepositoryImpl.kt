/*
 * Serves expiration-date products by combining a paged backend list with item photos, and
 * delegates merchant-group and product-info lookups to other repositories. A PagePager drives
 * paging through four callbacks. The first fetches a page and records the page count. The second
 * attaches photos to each item. The third accumulates the mapped products, and the fourth reads
 * them back. refresh and fetchProducts both go through the pager with a page size of 10.
 */
package ru.x5.una.features.expirationDates.data.productList.repository

import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.una.features.expirationDates.data.productList.api.CheckExpirationDatesApi
import ru.x5.una.features.expirationDates.data.productList.mapper.ExpirationDatesPhotoListMapper
import ru.x5.una.features.expirationDates.data.productList.mapper.ExpirationDatesPhotoMapper
import ru.x5.una.features.expirationDates.data.productList.mapper.ExpirationDatesProductDistinctByActionMapper
import ru.x5.una.features.expirationDates.data.productList.mapper.ExpirationDatesProductMapper
import ru.x5.una.features.expirationDates.data.productList.model.ProductItemResponse
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId
import ru.x5.una.kmp.features.expirationDates.domain.model.Product
import ru.x5.una.kmp.features.expirationDates.domain.repository.CheckExpirationRepository
import ru.x5.una.kmp.features.expirationDates.domain.repository.ExpirationDatesRepository
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.DataProductInfo
import ru.x5.una.kmp.features.processes.markingCheck.domain.repository.MarkingCheckRepository
import ru.x5.una.kmp.pagination.base.PagingState
import ru.x5.una.kmp.pagination.page.PagePager
import ru.x5.una.kmp.pagination.page.model.PagedResponse
import kotlinx.coroutines.flow.StateFlow

class ExpirationDatesRepositoryImpl(
    private val gkKtorApi: CheckExpirationDatesApi,
    private val photoItemRepository: PhotoItemRepository,
    private val markingCheckRepository: MarkingCheckRepository,
    private val checkExpirationRepository: CheckExpirationRepository,
) : ExpirationDatesRepository {

    /**
     * Page count from the latest response. It stays 0 until a page loads and is reset to 0 when a
     * refresh load starts.
     */
    private var limit = 0
    /**
     * Mapped products collected so far. A refresh page replaces them and any other page is
     * appended.
     */
    private var products: List<Product> = emptyList()

    private val pager = PagePager<ProductItemResponse, Product, Product, List<String>>(
        { pageSize, page, isRefresh, merchandiseGroupIds ->
            if (isRefresh) {
                products = emptyList()
                limit = 0
            }
            // A null group list is sent as an empty list.
            val response = gkKtorApi.getExpirationDatesProducts(merchandiseGroupIds ?: emptyList(), pageSize, page)
            // A next key exists only while page + 1 < pageCount. With a pageCount of 3, page 0
            // gives next 1 and page 2 gives null. A missing pageCount becomes 0, so no next page
            // is offered.
            limit = response.pageCount ?: 0
            PagedResponse(
                if (page + 1 < limit) page + 1 else null,
                if (page > 0) page - 1 else null,
                response.productItems.orEmpty()
            )
        },
        { pageResp, _ ->
            photoItemRepository.load(pageResp.mapNotNull { it.itemId })
                .let { photoResponses ->
                    pageResp
                        .mapNotNull {
                            // Photos are loaded once per page for all item ids. Each item gets the
                            // first mapped photo whose plu equals its itemId, or null if none
                            // matches, and items the mapper returns null for are dropped.
                            ExpirationDatesProductDistinctByActionMapper(it, ExpirationDatesPhotoListMapper(photoResponses).firstOrNull { photo -> photo.plu == it.itemId })
                        }
                }
        },
        { page, isRefresh ->
            if (isRefresh) products = page else products = products + page
        },
        { products }
    )

    override suspend fun getMerchandiseGroups(): List<MerchantId> =
        checkExpirationRepository.getMerchantIds()

    override suspend fun getExpirationDatesProduct(plu: String): Product {
        val product = gkKtorApi.getExpirationDatesProduct(plu)
        // Only the first loaded photo is used; with none, the product is built without a photo.
        val photo = photoItemRepository.load(listOf(plu)).firstOrNull()?.let {
            ExpirationDatesPhotoMapper(it)
        }
        return ExpirationDatesProductMapper(
            product,
            photo
        )
    }

    override suspend fun getProductInfo(itemId: String): DataProductInfo =
        markingCheckRepository.getProductInfo(itemId)

    override suspend fun refresh(merchandiseGroupIds: List<String>) {
        pager::refresh.invoke(LIMIT_PAGE, merchandiseGroupIds)
    }

    override val dataFlow: StateFlow<PagingState<Product>>
        get() = pager.flow

    override suspend fun fetchProducts(merchandiseGroupIds: List<String>) =
        pager.append(LIMIT_PAGE, merchandiseGroupIds)

    companion object {
        private const val LIMIT_PAGE = 10
    }
}
