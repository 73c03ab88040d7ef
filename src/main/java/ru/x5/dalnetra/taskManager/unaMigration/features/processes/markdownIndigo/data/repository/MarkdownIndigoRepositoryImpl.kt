package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.dao.MarkdownIndigoDao
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.MarkdownIndigoApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ApplicationListMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ApplicationListToEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ApplicationMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ApplicationStateHistoryMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ApplicationStatesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ApplicationToEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ApplicationWithGkInfoToEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.GkProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ProductsToCreateChangeApplicationRequestMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ScheduleMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ScheduleToEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationStateHistory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

class MarkdownIndigoRepositoryImpl(
    private val markdownIndigoApi: MarkdownIndigoApi,
    private val productApi: ProductApi,
    internal val markdownIndigoDao: MarkdownIndigoDao,
) : MarkdownIndigoRepository {

    /**
     * Page 0 is sent with no page number. The next page is offered only when the result count
     * equals LIMIT, not pageSize, so the two must stay equal: loadList and appendList both pass
     * LIMIT. With 30 results on page 2 the next page is 3; with 29 there is none.
     */
    private val pager = PagePager(
        { pageSize, page, _, props: ApplicationsProps? ->
            val pageResponse = markdownIndigoApi.loadList(
                page = if (page == 0) null else page,
                pageSize = pageSize,
                status = props?.states,
                createdAt = props?.creationDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
            )
            // A full page means there may be more to load
            Page(
                next = if (LIMIT == pageResponse.results.size) page + 1 else null,
                previous = if (page > 0) page - 1 else null,
                items = pageResponse.results
            )
        },
        { responses, _ -> ApplicationListToEntitiesMapper(responses) },
        { apps, isRefresh ->
            if (isRefresh) {
                // A refresh replaces the whole cached list, so rows left from earlier filters do
                // not remain.
                markdownIndigoDao.nukeAndInsertApplications(apps)
            } else {
                // An append adds the new page to the rows already cached.
                markdownIndigoDao.insertApplications(apps)
            }
        },
        { ApplicationListMapper(markdownIndigoDao.subscribeOnList().firstOrNull() ?: emptyList()) }
    )

    /**
     * Only the date part of creationDate is sent, formatted as dd_MM_yyyy. A null field sends no
     * filter for it.
     */
    data class ApplicationsProps(val states: List<Int>?, val creationDate: LocalDateTime?)

    override fun applicationsPager(): StateFlow<PagingState<MarkdownApplication>> {
        return pager.flow
    }

    override suspend fun loadList(states: List<Int>?, creationDate: LocalDateTime?) {
        // A refresh starts again from page 0 with the new filters and clears the cached list
        // before writing.
        pager.refresh(LIMIT, ApplicationsProps(states, creationDate))
    }

    override suspend fun appendList() {
        pager.append(LIMIT)
    }

    override suspend fun getApplicationStatuses(): List<MarkdownApplicationState> {
        return markdownIndigoDao.getApplicationStates()
            .let(ApplicationStatesMapper::invoke)
    }

    override suspend fun getProductsFromGK(barcodeList: List<String>): List<MarkdownApplicationProduct> {
        return productApi.fetchPriceChecks(barcodeList).orEmpty().let(GkProductMapper::invoke)
    }

    override suspend fun addPhotos(products: List<MarkdownApplicationProduct>): List<MarkdownApplicationProduct> {
        // Products with no plu cannot be matched to photos. When no product has one, no request is
        // made and the list comes back as it was.
        val plus = products.mapNotNull { it.plu }
        if (plus.isEmpty()) return products
        // The first response with an equal plu is used. The let runs on a null too, so a product
        // with no match gets photoUrl set to null rather than keeping its old value.
        return productApi.fetchPhotos(plus).let { priceResponses ->
            products.map { product ->
                priceResponses.firstOrNull { stockResponse -> stockResponse.plu == product.plu }
                    ?.photos?.thumbnail.let { photoUrl -> product.copy(photoUrl = photoUrl) }
            }
        }
    }

    override suspend fun getProductsFromGkWithPhoto(barcodeList: List<String>): List<MarkdownApplicationProduct> {
        val products = getProductsFromGK(barcodeList)
        return addPhotos(products)
    }

    /**
     * Returns the id the server assigned. Nothing is cached here, so loadApplication is needed to
     * see the new application locally.
     */
    override suspend fun createApplication(products: List<MarkdownApplicationProduct>): Int {
        return markdownIndigoApi.createApplication(ProductsToCreateChangeApplicationRequestMapper(products)).id
    }

    override suspend fun loadApplication(applicationId: Int) {
        val result = markdownIndigoApi.getApplication(applicationId)
        val entities = ApplicationToEntitiesMapper(result)
        // The server response is written to the database. Screens that use subscribeOnApplication
        // get the change from there and not from this call.
        markdownIndigoDao.addOrUpdateApplicationAndProducts(
            applicationEntity = entities.applicationEntity,
            productEntities = entities.products,
            productPromotionEntities = entities.productPromotions,
            approvalEntities = entities.approvals,
            stateHistoryEntities = entities.stateHistory,
        )
    }

    override suspend fun loadApplicationWithUpdateFromGk(applicationId: Int) {
        val applicationResponse = markdownIndigoApi.getApplication(applicationId)
        // The items' plu values are used as the barcode list for the GK lookup.
        val products = applicationResponse.items.map { it.plu }
            .let { getProductsFromGK(it) }

        val entities = ApplicationWithGkInfoToEntitiesMapper(applicationResponse, products)
        markdownIndigoDao.addOrUpdateApplicationAndProducts(
            applicationEntity = entities.applicationEntity,
            productEntities = entities.products,
            productPromotionEntities = entities.productPromotions,
            approvalEntities = entities.approvals,
            stateHistoryEntities = entities.stateHistory,
        )
    }

    override suspend fun changeApplication(
        applicationId: Int,
        products: List<MarkdownApplicationProduct>,
    ) {
        // The cache is written only after the server accepts the change. If the request throws,
        // the local rows stay as they were.
        markdownIndigoApi.changeApplication(
            applicationId,
            ProductsToCreateChangeApplicationRequestMapper(products)
        ).let { result ->
            val entities = ApplicationToEntitiesMapper(result)
            markdownIndigoDao.addOrUpdateApplicationAndProducts(
                applicationEntity = entities.applicationEntity,
                productEntities = entities.products,
                productPromotionEntities = entities.productPromotions,
                approvalEntities = entities.approvals,
                stateHistoryEntities = entities.stateHistory,
            )
        }
    }

    override suspend fun deleteApplication(applicationId: Int) {
        // Only the server copy is removed here. The cached row is left as is.
        markdownIndigoApi.deleteApplication(applicationId)
    }

    override fun subscribeOnApplication(applicationId: Int): Flow<MarkdownApplication> {
        // Nothing is emitted until a row for this id exists, so load the application first or the
        // flow stays silent.
        return markdownIndigoDao.subscribeOnApplicationById(applicationId)
            .filterNotNull()
            .map(ApplicationMapper::invoke)
    }

    override suspend fun approveApplication(applicationId: Int) {
        // This is the only call here that switches to Dispatchers.IO. The request and the database
        // write both run there.
        withContext(Dispatchers.IO) {
            markdownIndigoApi.approveApplication(applicationId).let { applicationResponse ->
                val entities = ApplicationToEntitiesMapper(applicationResponse)
                markdownIndigoDao.addOrUpdateApplicationAndProducts(
                    applicationEntity = entities.applicationEntity,
                    productEntities = entities.products,
                    productPromotionEntities = entities.productPromotions,
                    approvalEntities = entities.approvals,
                    stateHistoryEntities = entities.stateHistory,
                )
            }
        }
    }

    override suspend fun loadSchedule() {
        // The schedule is only added or updated here. Items missing from the response are not
        // removed by this call.
        markdownIndigoApi.loadSchedule().let(ScheduleToEntitiesMapper::invoke).let { entities ->
            markdownIndigoDao.addOrUpdateScheduleItems(
                scheduleItems = entities.scheduleItems,
                scheduleWeekDays = entities.scheduleWeekDays
            )
        }
    }

    override fun subscribeOnSchedule(): Flow<List<MarkdownScheduleItem>> {
        return markdownIndigoDao.subscribeOnSchedule().map(ScheduleMapper::invoke)
    }

    override suspend fun rejectApplication(applicationId: Int) {
        markdownIndigoApi.rejectApplication(applicationId).let { result ->
            val entities = ApplicationToEntitiesMapper(result)
            markdownIndigoDao.addOrUpdateApplicationAndProducts(
                applicationEntity = entities.applicationEntity,
                productEntities = entities.products,
                productPromotionEntities = entities.productPromotions,
                approvalEntities = entities.approvals,
                stateHistoryEntities = entities.stateHistory,
            )
        }
    }

    override suspend fun getStateHistory(applicationId: Int): List<MarkdownApplicationStateHistory> {
        return markdownIndigoDao.getApplicationStateHistory(applicationId)
            .let(ApplicationStateHistoryMapper::invoke)
    }

    companion object {
        /**
         * Page size for every request. It is also the full-page count that decides whether another
         * page exists.
         */
        private const val LIMIT = 30
    }
}
