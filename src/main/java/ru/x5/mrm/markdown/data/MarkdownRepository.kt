/*
 * Coordinates markdown products between the markdown API, the GK price-check and authorized GK
 * endpoints, the photo repository and the local DAO. subscribeOnMarkdownProductsPagingData builds
 * a cursor pager that fetches a page, prices its PLUs through GK, stores the result and exposes
 * the DAO query as a flow. Refresh, append and update then drive that same pager, so subscribe
 * must run first or the lateinit access throws. Each suspend method runs its work on
 * Dispatchers.IO.
 */
package ru.x5.mrm.markdown.data

import java.io.EOFException

import kotlin.KotlinNullPointerException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.database.dao.MarkdownDao
import ru.x5.mrm.database.entities.MarkdownProductEntity
import ru.x5.mrm.database.entities.wrapper.MarkdownProductWrapper
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.GkErrorResponse
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.markdown.MarkdownItemResponse
import ru.x5.mrm.gk.model.markdown.MarkdownPluralRequest
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.markdown.data.api.MarkdownApi
import ru.x5.mrm.markdown.data.api.model.AddMarkdownProductRequest
import ru.x5.mrm.markdown.data.api.model.MarkdownCreatedRequest
import ru.x5.mrm.markdown.data.api.model.MarkdownFiltersResponse
import ru.x5.mrm.markdown.data.api.model.MarkdownProductResponse
import ru.x5.mrm.markdown.domain.CisRemovalType
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.pagination.cursor.CursorPager
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class MarkdownRepository(
    storeProvider: StoreProvider,
    private val markdownApi: MarkdownApi,
    private val gkApi: GkApi,
    private val gkAuthApi: GkAuthApi,
    private val photoItemRepository: PhotoItemRepository,
    private val markdownDao: MarkdownDao
) {

    /**
     * Set only by subscribeOnMarkdownProductsPagingData, and replaced on each call, so refresh,
     * append and update act on the most recent pager only.
     */
    private lateinit var markdownProductsPager: CursorPager<MarkdownProductResponse, MarkdownProductEntity, MarkdownProductWrapper>
    /**
     * Read once at construction; a null id becomes -1, which is then sent as the store id in every
     * markdownApi call.
     */
    private val storeId: Long = storeProvider.getId() ?: -1L

    /**
     * An empty categories list means no filter on both sides: the request gets a null categories
     * value and the DAO returns all products. A list such as [3, 7] is sent as "3,7" and also
     * filters the local query.
     */
    fun subscribeOnMarkdownProductsPagingData(categories: List<Int>): Flow<PagingState<MarkdownProductWrapper>> {
        // processOutput gets isRefreshed from the pager: a refresh replaces stored products
        // through refreshProducts, while an append adds them through insertProducts. getResult
        // reads from the DAO, so the flow reflects the database rather than the raw network page.
        markdownProductsPager = CursorPager(
            fetchPage = { pageSize, cursor, _ ->
                markdownApi.fetchMarkdownProductsPage(
                    storeId = storeId,
                    cursor = cursor,
                    pageSize = pageSize,
                    categories = categories.takeIf { it.isNotEmpty() }?.joinToString(",")
                )
            },
            processInput = { network, _ ->
                // fetch prices
                val plus = Array(network.size) { index -> network[index].plu }
                val priceCheck = if (plus.isNotEmpty()) {
                    // Every PLU of the page goes in a single request, with the markdown and MRP
                    // expansions joined by a comma.
                    gkApi.getPriceCheckSuspend(
                        itemIds = plus.asList(),
                        expand = ExpandType.MARKDOWN.type+","+ExpandType.MRP.type
                    )
                } else {
                    // An empty page skips the GK call, and the mapper receives an empty price
                    // list.
                    listOf()
                }
                MarkdownProductEntitiesMapper(network, priceCheck)
            },
            processOutput = { data, isRefreshed ->
                if (isRefreshed)
                    markdownDao.refreshProducts(data)
                else
                    markdownDao.insertProducts(data)
            },
            getResult = {
               if (categories.isNotEmpty())
                   markdownDao.getMarkdownProductsByCategories(categories)
                else
                   markdownDao.getMarkdownProducts()
            }
        )
        return markdownProductsPager.flow
    }

    /**
     * Requires the pager created by subscribeOnMarkdownProductsPagingData.
     */
    suspend fun markdownProductsRefresh(pageSize: Int) = withContext(Dispatchers.IO) {
        markdownProductsPager.refresh(pageSize)
    }

    suspend fun markdownProductsAppend(pageSize: Int) = withContext(Dispatchers.IO) {
        markdownProductsPager.append(pageSize)
    }

    suspend fun loadMarkdownFilters(): MarkdownFiltersResponse = withContext(Dispatchers.IO) {
        markdownApi.fetchMarkdownFilters(storeId)
    }

    /**
     * Empty categories send a null group filter; otherwise the ids are joined with commas.
     */
    suspend fun loadMarkdownsInGK(
        limit: Int = 100,
        statusCode: String = "INACTIVE",
        categories: List<String>
    ): List<MarkdownItemResponse> = withContext(Dispatchers.IO) {
        gkAuthApi.getMarkdowns(
            limit = limit,
            statusCode = statusCode,
            merchandiseGroupIds = categories.takeIf { it.isNotEmpty() }?.joinToString(",")
        )
    }

    suspend fun deleteMarkdownsInGK(ids: List<Int>): GkErrorResponse = withContext(Dispatchers.IO) {
        try {
            // Any exception other than EOFException propagates to the caller.
            gkAuthApi.deleteMarkdowns(ids = ids)
        } catch (e: EOFException) {
            GkErrorResponse(null, null) // EOFException yields an empty error response
        }
    }

    /**
     * Unlike the pager path, there is no empty check here, so an empty list still triggers the
     * request.
     */
    suspend fun getProductsFromGK(
        values: List<String>
    ): List<PriceCheckResponse> = withContext(Dispatchers.IO) {
        gkApi.getPriceCheckSuspend(
            itemIds = values,
            expand = ExpandType.MARKDOWN.type + "," + ExpandType.MRP.type
        )
    }

    suspend fun loadPhotos(pluList: List<String>): List<GetPhotosItemData> = withContext(Dispatchers.IO) {
        photoItemRepository.load(pluList)
    }

    suspend fun uploadMarkdownProduct(request: AddMarkdownProductRequest): MarkdownProductResponse = withContext(Dispatchers.IO) {
        markdownApi.addMarkdownProduct(storeId = storeId, addMarkdownProductRequest = request)
    }

    suspend fun deleteMarkdownProduct(id: String) = withContext(Dispatchers.IO) {
        val result = runCatching {
            markdownApi.deleteMarkdownProduct(storeId, id)
        }
        // Because the rethrow happens before nukeProductById, any other failure leaves the local
        // row in place.
        result.exceptionOrNull()?.let { error ->
            // a KotlinNullPointerException from the call is ignored, the local product is removed anyway
            if (error !is KotlinNullPointerException)
                throw error
        }
        markdownDao.nukeProductById(id)
    }

    /**
     * Removes only the local row, without calling the markdown API.
     */
    suspend fun localDeleteMarkdownProduct(id: String) = withContext(Dispatchers.IO) {
        markdownDao.nukeProductById(id)
    }

    suspend fun getMarkdownProduct(id: String): MarkdownProductWrapper? = withContext(Dispatchers.IO) {
        markdownDao.getProductById(id)
    }

    suspend fun createMarkdownInGk(markdownPluralRequest: MarkdownPluralRequest): List<MarkdownItemResponse> = withContext(Dispatchers.IO) {
        gkAuthApi.markdownPlural(markdownPluralRequest)
    }

    suspend fun markdownCreated(id: String, request: MarkdownCreatedRequest) = withContext(Dispatchers.IO) {
        markdownApi.markdownCreated(storeId = storeId, id = id, markdownCreatedRequest = request)
        // Runs only after markdownCreated returns, so a failing call keeps the local product.
        markdownDao.nukeProductById(id)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun generateFakeCis(plu: String): String? = withContext(Dispatchers.IO) {
        // Returns the cis field of the response, which may be null.
        gkAuthApi.markdownFakeCis(article = plu).cis
    }

    suspend fun alcoholStampCheck(plu: String, alcoholStamp: String) = withContext(Dispatchers.IO) {
        gkAuthApi.markdownExciseStampsCheck(
            article = plu,
            body = alcoholStamp
        )
    }

    suspend fun markdownCisesCheck(cis: String) = withContext(Dispatchers.IO) {
        gkAuthApi.markdownCisesCheck(body = cis)
    }

    suspend fun saveMarkdownProduct(entity: MarkdownProductEntity) = withContext(Dispatchers.IO) {
        // Goes through the same insertProducts path that appended pages use.
        markdownDao.insertProducts(list = listOf(entity))
    }

    suspend fun updateMarkdownProducts() = withContext(Dispatchers.IO) {
        // Also depends on the pager having been created first.
        markdownProductsPager.update()
    }

    suspend fun deleteCisFromMarkdown(
        plu: String,
        markdownId: Int,
        cis: String?,
        removalType: CisRemovalType
    ) = withContext(Dispatchers.IO) {
        // A null cis is sent as an empty body, and the domain removal type is converted by
        // CisRemovalTypeMapper before the call.
        gkAuthApi.markdownDeleteCis(
            markdownId = markdownId,
            article = plu,
            removalType = CisRemovalTypeMapper(removalType),
            body = cis.orEmpty()
        )
    }
}
