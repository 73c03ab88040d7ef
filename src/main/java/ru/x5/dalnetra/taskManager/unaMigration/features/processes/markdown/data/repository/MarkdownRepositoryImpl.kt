/*
 * Keeps a local copy of the store's markdown product list and runs the other markdown calls for
 * one store, moving blocking work onto Dispatchers.IO. subscribeOnMarkdownProductsPagingData
 * builds a CursorPager from four lambdas. One fetches a cursor page from MarkdownApi, one enriches
 * it with price checks from ProductApi, one writes the rows to MarkdownDao, and one reads them
 * back from MarkdownDao. It returns that pager's flow mapped to MarkdownTypedProduct. The pager is
 * shared state: markdownProductsPager is lateinit, so subscribeOnMarkdownProductsPagingData must
 * run before markdownProductsRefresh, markdownProductsAppend or updateMarkdownProducts, or those
 * throw UninitializedPropertyAccessException. Adding a product uploads it, overlays the GK data,
 * saves it locally and reads it back. Finishing a markdown reports it to the server and then
 * removes the local row.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.repository

import java.io.EOFException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format

import ru.x5.dalnetra.aura.common.database.dao.MarkdownDao
import ru.x5.dalnetra.aura.common.database.entities.MarkdownProductEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownProductWrapper
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.aura.common.features.scanner.domain.Barcode
import ru.x5.dalnetra.aura.common.features.scanner.domain.BarcodeFormat
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.cursor.CursorPager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.MarkdownApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.AddMarkdownProductRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownCreatedRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownPluralRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model.MarkdownProductResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper.CisRemovalTypeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper.MarkdownItemResponseToMarkdownInGKMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper.MarkdownProductCategoryMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper.MarkdownProductEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper.MarkdownProductEntityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper.MarkdownProductWrapperToMarkdownTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.mapper.PriceCheckResponsesToGKProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisRemovalType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.GKProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

/**
 * The store id comes from StoreInfoStorage at construction. The DAO is internal rather than
 * private, so code outside this class can reach the same table directly.
 */
internal class MarkdownRepositoryImpl(
    storeInfo: StoreInfoStorage,
    private val markdownApi: MarkdownApi,
    private val productApi: ProductApi,
    internal val markdownDao: MarkdownDao,
    private val productsCommonRepository: ProductsCommonRepository,
) : MarkdownRepository {

    /**
     * Resolved once and blocks the constructing thread. If no store info is stored, requireNotNull
     * throws IllegalArgumentException and the repository cannot be built. Every store-scoped call
     * below reuses this value.
     */
    private val storeId = runBlocking { requireNotNull(storeInfo.get()).id }

    /**
     * Replaced on each subscribe call. Refresh, append and update always act on the pager created
     * most recently.
     */
    private lateinit var markdownProductsPager: CursorPager<MarkdownProductResponse, MarkdownProductEntity, MarkdownProductWrapper>

    /**
     * Each call builds a new pager, so a collector of an earlier returned flow keeps the old pager
     * while paging calls move to the new one.
     */
    override fun subscribeOnMarkdownProductsPagingData(
        categories: List<Int>,
    ): Flow<PagingState<MarkdownTypedProduct>> {
        // An empty list sends no filter, so all categories load. For example, [3, 7] becomes
        // "3,7".
        val categoriesString = if (categories.isNotEmpty())
            categories.joinToString(",")
        else null

        // processOutput replaces the stored rows on a refresh and appends them otherwise.
        // getResult reads with the same category filter as the request, so the table and the
        // server query stay in step. The lambdas only capture storeId and categories, and those
        // are fixed when this call runs.
        markdownProductsPager = CursorPager(
            fetchPage = { pageSize, cursor, append ->
                val pageResponse = markdownApi.fetchMarkdownProductsPage(
                    storeId = storeId,
                    cursor = cursor,
                    pageSize = pageSize,
                    categories = categoriesString
                )
                // The last page has no next cursor (and the first no previous one); CursorPager reads
                // both through String?.getCursorFromKey() but declares Page<String, Input>, so the
                // nullable cursors pass through an unchecked cast (erased at run time).
                @Suppress("UNCHECKED_CAST")
                Page(
                    next = pageResponse.next,
                    previous = pageResponse.previous,
                    items = pageResponse.results
                ) as Page<String, MarkdownProductResponse>
            },
            processInput = { productResponses, append ->
                val priceCheckResponses = if (productResponses.isNotEmpty()) {
                    // One price-check request covers the PLUs of the whole page, with MARKDOWN and
                    // MRP expanded. A null reply becomes an empty list, so the entities mapper
                    // always receives both lists.
                    productApi.fetchPriceChecks(
                        items = productResponses.map { it.plu },
                        expandTypes = listOf(PriceCheckExpandType.MARKDOWN, PriceCheckExpandType.MRP)
                    ).orEmpty()
                } else {
                    // An empty page makes no price-check call.
                    emptyList()
                }
                MarkdownProductEntitiesMapper(productResponses, priceCheckResponses)
            },
            processOutput = { entities, refresh ->
                if (refresh)
                    markdownDao.refreshProducts(entities)
                else
                    markdownDao.insertProducts(entities)
            },
            getResult = {
                if (categories.isNotEmpty())
                    markdownDao.getMarkdownProductsByCategories(categories)
                else
                    markdownDao.getMarkdownProducts()
            }
        )

        // Only the items are mapped; the paging event passes through unchanged.
        return markdownProductsPager.flow.map { pagingState ->
            PagingState(pagingState.event, pagingState.items.map { MarkdownProductWrapperToMarkdownTypedProductMapper(it) })
        }
    }

    /**
     * Needs a prior subscribe call.
     */
    override suspend fun markdownProductsRefresh(pageSize: Int) {
        withContext(Dispatchers.IO) {
            // The pager runs its fetch, enrich and DAO-write lambdas inside this IO context.
            markdownProductsPager.refresh(pageSize)
        }
    }

    /**
     * Needs a prior subscribe call. The pager decides from its stored cursor what to load next.
     */
    override suspend fun markdownProductsAppend(pageSize: Int) {
        withContext(Dispatchers.IO) {
            markdownProductsPager.append(pageSize)
        }
    }

    /**
     * Categories come from the store's filter endpoint, not from the local table.
     */
    override suspend fun fetchMarkdownCategories(): List<MarkdownProductCategory> =
        withContext(Dispatchers.IO) {
            markdownApi.fetchMarkdownFilters(storeId).let {
                it.categories.map(MarkdownProductCategoryMapper::invoke)
            }
        }

    /**
     * Loads inactive markdowns and attaches a photo to each.
     */
    override suspend fun loadMarkdownsInGK(
        categories: List<String>,
    ): List<MarkdownInGK> {
        // An empty list becomes a null group filter, so the server does not filter. For example,
        // ["12", "40"] becomes "12,40".
        val categoriesString = if (categories.isNotEmpty())
            categories.joinToString(",")
        else null

        // This call has no withContext, so it runs in the caller's context. At most 100 markdowns
        // with status INACTIVE are requested, and no further pages are fetched.
        val result = markdownApi.getMarkdowns(limit = 100, statusCode = "INACTIVE", merchandiseGroupIds = categoriesString)
            .map(MarkdownItemResponseToMarkdownInGKMapper::invoke)

        // Skips the photo request when there is nothing to decorate.
        if (result.isEmpty()) return emptyList()

        // Deduplicated so each PLU is requested once. For example, three markdowns of one PLU ask
        // for a single photo set.
        val plusToFund = result.map { it.plu }.distinct()
        val photos = productsCommonRepository.fetchPhotos(plusToFund)

        return result.map {
            // Finds the first photo whose PLU matches. When none matches, the markdown still gets
            // a ProductPhoto with an empty PLU and null URLs instead of a null photo.
            val thumbnail = photos.firstOrNull { photos -> photos.plu == it.plu }
            it.copy(photos = ProductPhoto(
                plu = thumbnail?.plu ?: "",
                url = thumbnail?.url,
                photoFullSize = thumbnail?.photoFullSize,
                photoThumbnail = thumbnail?.photoThumbnail
            ))
        }
    }

    /**
     * Returns the server's message for the deleted ids.
     */
    override suspend fun deleteMarkdowns(ids: List<Int>): String? =
        withContext(Dispatchers.IO) {
            try {
                // Only EOFException, which reading an empty response body can raise, is turned
                // into null. Any other failure reaches the caller.
                markdownApi.deleteMarkdowns(ids).message
            } catch (ignored: EOFException) {
                null
            }
        }

    /**
     * Returns the first product the mapper builds from the price checks, or null when there is
     * none.
     */
    override suspend fun getProductsFromGK(values: List<String>): GKProduct? =
        withContext(Dispatchers.IO) {
            val product = productApi.fetchPriceChecks(
                items = values,
                expandTypes = listOf(PriceCheckExpandType.MARKDOWN, PriceCheckExpandType.MRP)
            ).orEmpty()
            // The scanned barcode is passed only for exactly one value. For example, ["4600…"]
            // passes it, while two values pass null.
            PriceCheckResponsesToGKProductMapper.invoke(
                responses = product,
                scannedBarcode = values.singleOrNull()
            ).firstOrNull()
        }

    override suspend fun addOrUpdateMarkdownProduct(gkProduct: GKProduct, barcode: Barcode?): MarkdownTypedProduct {
        // Missing GK fields fall back to an empty string, a price of 0 and unit "ST". The server
        // response becomes the entity, and then the GK data is overlaid on it.
        val product = uploadMarkdownProduct(
            AddMarkdownProductRequest(
                plu = gkProduct.plu.orEmpty(),
                name = gkProduct.name.orEmpty(),
                categoryCode = gkProduct.categoryCodeUI4.orEmpty(),
                price = gkProduct.sellingPrice ?: 0F,
                unit = gkProduct.unit?.name ?: "ST"
            )
        ).let(MarkdownProductEntityMapper::invoke)
            .updateWithGKProduct(gkProduct, barcode)

        // The save must come before the load, because the result is read back from MarkdownDao by
        // id rather than built from the entity in memory.
        saveMarkdownProduct(product)
        return loadMarkdownTypedProduct(product.id)
    }

    /**
     * Same flow as addOrUpdateMarkdownProduct. The only difference is that no barcode is stored
     * and the CIS flag comes from the caller.
     */
    override suspend fun addOrUpdateMarkdownProductWithoutQr(gkProduct: GKProduct, scannedBarcodeIsCisOrAlcoholStamp: Boolean): MarkdownTypedProduct {
        val product = uploadMarkdownProduct(
            AddMarkdownProductRequest(
                plu = gkProduct.plu.orEmpty(),
                name = gkProduct.name.orEmpty(),
                categoryCode = gkProduct.categoryCodeUI4.orEmpty(),
                price = gkProduct.sellingPrice ?: 0F,
                unit = gkProduct.unit?.name ?: "ST"
            )
        ).let(MarkdownProductEntityMapper::invoke)
            .updateWithGKProductWithoutQr(gkProduct, scannedBarcodeIsCisOrAlcoholStamp)

        // As above, saving first lets loadMarkdownTypedProduct find the row.
        saveMarkdownProduct(product)
        return loadMarkdownTypedProduct(product.id)
    }

    /**
     * Public so callers can upload without saving. It returns the raw server response.
     */
    suspend fun uploadMarkdownProduct(request: AddMarkdownProductRequest): MarkdownProductResponse = withContext(Dispatchers.IO) {
        markdownApi.addMarkdownProduct(storeId, request)
    }

    /**
     * The server is called first. If it throws, the local row stays, so the list still shows the
     * product.
     */
    override suspend fun deleteMarkdownProduct(id: String) {
        withContext(Dispatchers.IO) {
            markdownApi.deleteMarkdownProduct(storeId, id)
            // The local row is removed only after the server call returns.
            markdownDao.nukeProductById(id)
        }
    }

    /**
     * Removes the row only from the local table. The server copy is not touched.
     */
    override suspend fun localDeleteMarkdownProduct(id: String) {
        withContext(Dispatchers.IO) {
            markdownDao.nukeProductById(id)
        }
    }

    /**
     * Builds one plural request and maps each created markdown the server returns.
     */
    override suspend fun createMarkdownInGk(
        plu: String,
        markdownPrice: Float,
        regularPrice: Float?,
        quantity: Float,
        cises: List<String>,
        stamps: List<String>,
        setsStamps: List<List<String>>,
        barcode: String?,
        markedProductWithExpirationDateList: List<MarkedProductWithExpirationDate>,
        isExpirationPermissionGranted: Boolean
    ): List<MarkdownInGK> {
        // With permission granted, each marked product with its expiration date becomes its own
        // position.
        val requestWrapper = when(isExpirationPermissionGranted) {
            true -> {
                // With one entry, that position takes the full quantity and all CISes. With
                // several entries, each takes quantity 1 and only its own CIS, or none if that CIS
                // is null. For example, 3 entries give 3 positions of quantity 1, and each repeats
                // the same stamps, set stamps and barcode. An empty list sends no positions. A
                // null expiration date sends a null shelf-life date.
                val list = markedProductWithExpirationDateList.map { markedProductWithExpirationDate ->
                    MarkdownItemRequest(
                        article = plu,
                        markdownPrice = markdownPrice,
                        regularPrice = regularPrice,
                        quantity = if (markedProductWithExpirationDateList.size == 1) quantity else 1f,
                        exciseStamps = stamps,
                        alcoSetsExciseStamps = setsStamps,
                        cises = if (markedProductWithExpirationDateList.size == 1) cises else listOfNotNull(markedProductWithExpirationDate.cis),
                        barcode = barcode,
                        shelfLifeDate = markedProductWithExpirationDate.expirationDate?.format(
                            LocalDateTimeFormat.dd_MM_yyyy
                        )
                    )
                }
                MarkdownPluralRequest(
                    positions = list,
                )
            }
            // Without permission, one position carries everything and has no shelf-life date. The
            // marked-product list is ignored.
            false -> {
                MarkdownPluralRequest(
                    positions = listOf(
                        MarkdownItemRequest(
                            article = plu,
                            markdownPrice = markdownPrice,
                            regularPrice = regularPrice,
                            quantity = quantity,
                            exciseStamps = stamps,
                            alcoSetsExciseStamps = setsStamps,
                            cises = cises,
                            barcode = barcode,
                            shelfLifeDate = null
                        )
                    ),
                )
            }
        }

        // Only the network call moves to IO; the request is built in the caller's context.
        val createdMarkdownResponses = withContext(Dispatchers.IO) {
            markdownApi.markdownPlural(requestWrapper)
        }
        return createdMarkdownResponses.map(MarkdownItemResponseToMarkdownInGKMapper::invoke)
    }

    override suspend fun markdownCreated(productId: String, markdownsInGK: List<MarkdownInGK>) {
        // first() throws NoSuchElementException on an empty list. Date and price come from the
        // first markdown only.
        val markdownFirst = markdownsInGK.first()
        withContext(Dispatchers.IO) {
            // Quantities are summed with a null quantity counted as 0; for example, 1, 2 and null
            // give 3. A missing markdown date falls back to the current time. A null priceAfter
            // throws NullPointerException before the request is sent.
            markdownApi.markdownCreated(
                storeId = storeId,
                id = productId,
                markdownCreatedRequest = MarkdownCreatedRequest(
                    quantityToMarkdown = markdownsInGK.fold(0f) { sum, markdown -> sum + (markdown.quantity ?: 0f) },
                    sendToMarkdownDate = LocalDateTimeFormat.dateTimeIsoWithTimezone.format(markdownFirst.markdownDate ?: LocalDateTime.now()),
                    markdownPrice = markdownFirst.priceAfter!!
                )
            )
            // The local row is removed after the server accepts the report, so a failed report
            // leaves it in the list.
            markdownDao.nukeProductById(id = productId)
        }
    }

    /**
     * Reads the joined wrapper for the id and maps it to the domain model.
     */
    override suspend fun loadMarkdownTypedProduct(id: String): MarkdownTypedProduct = withContext(Dispatchers.IO) {
        MarkdownProductWrapperToMarkdownTypedProductMapper(markdownDao.getProductById(id))
    }

    /**
     * Returns only the CIS field of the server reply.
     */
    override suspend fun generateFakeCis(plu: String) = withContext(Dispatchers.IO) {
        markdownApi.markdownFakeCis(plu).cis
    }

    /**
     * Passes the server reply through unchanged.
     */
    override suspend fun alcoholStampCheck(plu: String, alcoholStamp: String) = withContext(Dispatchers.IO) {
        markdownApi.markdownExciseStampsCheck(plu, alcoholStamp)
    }

    override suspend fun markdownCisesCheck(cis: String) = withContext(Dispatchers.IO) {
        markdownApi.markdownCisesCheck(cis)
    }

    /**
     * Uses the same insert as appended pages, wrapping the single entity in a list.
     */
    suspend fun saveMarkdownProduct(entity: MarkdownProductEntity) = withContext(Dispatchers.IO) {
        markdownDao.insertProducts(list = listOf(entity))
    }

    /**
     * Needs a prior subscribe call. What update reloads is decided by CursorPager.
     */
    override suspend fun updateMarkdownProducts() = withContext(Dispatchers.IO) {
        markdownProductsPager.update()
    }

    /**
     * A null CIS is sent as an empty body. The removal type is mapped to its API form first.
     */
    override suspend fun deleteCisFromMarkdown(plu: String, markdownId: Int, cis: String?, removalType: CisRemovalType) = withContext(Dispatchers.IO) {
        markdownApi.markdownDeleteCis(
            markdownId = markdownId,
            article = plu,
            removalType = removalType.let(CisRemovalTypeMapper::invoke),
            body = cis ?: ""
        )
    }

    /**
     * A null gkProduct leaves the entity unchanged. Id, plu, name, category, date, photos and
     * notFoundInGk come from the server response; the rest comes from GK. The CIS flag is true only
     * for a DATA_MATRIX barcode, and false when no barcode is given. The unit is stored as its
     * code, while the request sends its name.
     */
    private fun MarkdownProductEntity.updateWithGKProduct(gkProduct: GKProduct?, barcode: Barcode?): MarkdownProductEntity {
        gkProduct ?: return this

        // Category, markdown flags, unit, stock, prices, limits, weight, set size and minimum
        // retail price are copied from GK even when null, so a null there clears whatever the
        // response mapper set.
        return MarkdownProductEntity(
            id = id,
            plu = plu,
            name = name,
            categoryId = categoryId,
            addDate = addDate,
            categoryCode = gkProduct.categoryCode,
            categoryName = gkProduct.categoryName,
            thumbnail = thumbnail,
            photoFullSize = photoFullSize,
            scannedBarcode = barcode?.value,
            scannedBarcodeIsCisOrAlcoholStamp = barcode?.format == BarcodeFormat.DATA_MATRIX,
            markdownType = gkProduct.markdownType?.name,
            markdownAllowed = gkProduct.createMarkdownAllowed,
            unit = gkProduct.unit?.code,
            stock = gkProduct.stock,
            regularPrice = gkProduct.regularPrice,
            sellingPrice = gkProduct.sellingPrice,
            minMarkdownPrice = gkProduct.minMarkdownPrice,
            maxMarkdownPrice = gkProduct.maxMarkdownPrice,
            weight = gkProduct.weightInBarcode,
            alcoholSetSize = gkProduct.alcoholSetSize,
            minRetailPrice = gkProduct.minRetailPrice,
            notFoundInGk = notFoundInGk
        )
    }

    /**
     * The barcode is always cleared here. The CIS flag takes the caller's flag instead of being
     * derived from a barcode format.
     */
    private fun MarkdownProductEntity.updateWithGKProductWithoutQr(gkProduct: GKProduct?, scannedBarcodeIsCisOrAlcoholStamp: Boolean): MarkdownProductEntity {
        // When gkProduct is null, the entity comes back as it is, so its barcode is not cleared in
        // that case.
        gkProduct ?: return this

        return MarkdownProductEntity(
            id = id,
            plu = plu,
            name = name,
            categoryId = categoryId,
            addDate = addDate,
            categoryCode = gkProduct.categoryCode,
            categoryName = gkProduct.categoryName,
            thumbnail = thumbnail,
            photoFullSize = photoFullSize,
            scannedBarcode = null,
            scannedBarcodeIsCisOrAlcoholStamp = scannedBarcodeIsCisOrAlcoholStamp,
            markdownType = gkProduct.markdownType?.name,
            markdownAllowed = gkProduct.createMarkdownAllowed,
            unit = gkProduct.unit?.code,
            stock = gkProduct.stock,
            regularPrice = gkProduct.regularPrice,
            sellingPrice = gkProduct.sellingPrice,
            minMarkdownPrice = gkProduct.minMarkdownPrice,
            maxMarkdownPrice = gkProduct.maxMarkdownPrice,
            weight = gkProduct.weightInBarcode,
            alcoholSetSize = gkProduct.alcoholSetSize,
            minRetailPrice = gkProduct.minRetailPrice,
            notFoundInGk = notFoundInGk
        )
    }

}
