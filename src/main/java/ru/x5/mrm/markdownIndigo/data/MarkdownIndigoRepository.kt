/*
 * Moves markdown applications between the remote API, the local DAO, the GK price-check call and
 * the photo repository. Each write operation runs on the IO dispatcher: it sends or fetches
 * through the API, maps the response into entities with a mapper object and stores them through
 * the DAO. Screens read the data by observing DAO flows rather than the API responses. Paging
 * state is shared: loadList records whether the server has another page, and subscribeOnList
 * attaches that flag to every list it emits. approveApplication turns an HTTP 400 into a domain
 * exception that lists the errors for each PLU.
 */
package ru.x5.mrm.markdownIndigo.data

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.database.dao.MarkdownIndigoDao
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationWithProductsWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoScheduleItemWrapper
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.markdownIndigo.data.api.MarkdownIndigoApi
import ru.x5.mrm.markdownIndigo.data.api.PluErrorResponse
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplicationProduct
import ru.x5.mrm.markdownIndigo.exception.MarkdownIndigoErrorPlu
import ru.x5.mrm.markdownIndigo.exception.MarkdownIndigoException
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class MarkdownIndigoRepository(
    private val markdownIndigoApi: MarkdownIndigoApi,
    private val markdownIndigoDao: MarkdownIndigoDao,
    private val photoItemRepository: PhotoItemRepository,
    private val gkApi: GkApi,
    private val markdownIndigoProvider: MarkdownIndigoProvider,
    private val json: Json
) {

    /**
     * Records whether the last loadList response reported another page. It starts false, so
     * subscribers see no next page until a load completes. It is written on the IO dispatcher and
     * read inside a flow map on the collector's context, which is why it is atomic.
     */
    private val isExistingNextPage = AtomicBoolean(false)

    suspend fun loadList(page: Int?, itemsPerPage: Int, states: List<Int>, createdAt: String?): Unit =
        withContext(Dispatchers.IO) {
            val response = markdownIndigoApi.loadList(
                page, itemsPerPage, states, createdAt
            )
            // A non-null next link from the server means at least one more page exists.
            isExistingNextPage.set(response.next != null)
            val entities = ResponseItemsToEntitiesMapper.invoke(response.results)
            // A null or first page replaces every stored application so that rows deleted on the
            // server disappear. Later pages only insert, so loading page 2 keeps the page 1 rows.
            if (page == null || page == 1) {
                markdownIndigoDao.nukeAndInsertApplications(entities)
            } else {
                markdownIndigoDao.insertApplications(entities)
            }
        }

    /**
     * The flag is read each time the DAO emits, and a change to the flag alone causes no emission.
     * Because loadList sets the flag before writing rows, the emission caused by that write
     * already carries the new value.
     */
    fun subscribeOnList() = markdownIndigoDao.subscribeOnList()
        .map { it to isExistingNextPage.get() }

    suspend fun getApplicationStatuses() = markdownIndigoDao.getApplicationStates()

    suspend fun getProductsFromGK(scannedBarCodes: List<String>) = gkApi.getPriceCheckSuspend(scannedBarCodes)

    suspend fun getPhotos(pluList: List<String>) = photoItemRepository.load(pluList)

    /**
     * also returns the mapped entities, so unlike the other loaders this function returns them to
     * the caller after storing them.
     */
    suspend fun createApplication(products: List<MarkdownApplicationProduct>) = withContext(Dispatchers.IO) {
        val applicationRequest = ProductsToCreateChangeApplicationRequestMapper.invoke(products, markdownIndigoProvider)
        val application = markdownIndigoApi.createApplication(applicationRequest)

        val entities = ApplicationToEntitiesMapper.invoke(application)
        entities.also {
            markdownIndigoDao.addOrUpdateApplicationAndProducts(
                it.applicationEntity,
                it.products,
                it.productPromotions,
                it.approvals,
                it.stateHistory,
            )
        }
    }

    suspend fun loadApplication(applicationId: Int): Unit = withContext(Dispatchers.IO) {
        val application = markdownIndigoApi.getApplication(applicationId)
        ApplicationToEntitiesMapper.invoke(application).also {
            markdownIndigoDao.addOrUpdateApplicationAndProducts(
                it.applicationEntity,
                it.products,
                it.productPromotions,
                it.approvals,
                it.stateHistory,
            )
        }
    }

    /**
     * Re-fetches the application, price-checks all of its PLUs in a single GK call and merges both
     * results into the entities. This makes it one extra network round trip compared with
     * loadApplication.
     */
    suspend fun loadApplicationWithUpdateFromGK(applicationId: Int): Unit = withContext(Dispatchers.IO) {
        val applicationResponse = markdownIndigoApi.getApplication(applicationId)
        val pluList = applicationResponse.items.map { it.plu }
        val gkResponse = getProductsFromGK(pluList)
        val applicationWithGkInfoEntities = ApplicationWithGkInfoToEntitiesMapper.invoke(applicationResponse, gkResponse)
        markdownIndigoDao.addOrUpdateApplicationAndProducts(
            applicationWithGkInfoEntities.applicationEntity,
            applicationWithGkInfoEntities.products,
            applicationWithGkInfoEntities.productPromotions,
            applicationWithGkInfoEntities.approvals,
            applicationWithGkInfoEntities.stateHistory,
        )
    }

    /**
     * Null emissions, for an application that is not stored yet, are dropped, so the flow stays
     * silent until a load writes the row. Approval steps are re-read from the DAO on every
     * emission rather than observed.
     */
    fun subscribeOnApplication(applicationId: Int): Flow<Pair<MarkdownIndigoApplicationWithProductsWrapper, List<MarkdownIndigoApplicationApprovalStepEntity>>> =
        markdownIndigoDao.subscribeOnApplicationById(applicationId)
            .filterNotNull()
            .map { application ->
                application to markdownIndigoDao.getApplicationApprovalSteps()
            }

    suspend fun changeApplication(applicationId: Int, products: List<MarkdownApplicationProduct>): Unit = withContext(Dispatchers.IO) {
        val request = ProductsToCreateChangeApplicationRequestMapper.invoke(products, markdownIndigoProvider)
        val application = markdownIndigoApi.changeApplication(applicationId, request)

        ApplicationToEntitiesMapper.invoke(application).also {
            markdownIndigoDao.addOrUpdateApplicationAndProducts(
                it.applicationEntity,
                it.products,
                it.productPromotions,
                it.approvals,
                it.stateHistory,
            )
        }
    }

    /**
     * Only the API call is made here. Neither the dispatcher nor the stored copy is touched, so
     * the DAO still holds the application afterwards.
     */
    suspend fun deleteApplication(applicationId: Int) {
        markdownIndigoApi.deleteApplication(applicationId)
    }

    suspend fun approveApplication(applicationId: Int): Unit = withContext(Dispatchers.IO) {
        // runCatching captures both network and DAO failures. onFailure rethrows every branch, so
        // the caller always sees a failure, either translated or unchanged.
        val application = runCatching {
            val response = markdownIndigoApi.approveApplication(applicationId)
            val entities = ApplicationToEntitiesMapper.invoke(response)
            markdownIndigoDao.addOrUpdateApplicationAndProducts(
                entities.applicationEntity,
                entities.products,
                entities.productPromotions,
                entities.approvals,
                entities.stateHistory,
            )
        }
            .onFailure {
                when {
                    // Anything that is not an HTTP error, including coroutine cancellation, is
                    // rethrown as it is.
                    it !is MrmHttpException -> throw it
                    // A 400 response body may carry a JSON list of per-PLU errors. Missing or
                    // unreadable error data still produces the domain exception, just with an
                    // empty PLU list.
                    it.responseCode == 400 -> {
                        // Error data that cannot be parsed is treated as having no PLU errors
                        val errorPluList = try {
                            it.errorData?.let { errorData ->
                                json.decodeFromString(
                                    ListSerializer(PluErrorResponse.serializer()),
                                    errorData
                                )
                            }
                        } catch (e: IOException) {
                            null
                        } catch (e: SerializationException) {
                            null
                        }

                        // For example, a body with two entries yields an exception holding two
                        // MarkdownIndigoErrorPlu values, alongside the original exception and its
                        // message.
                        throw MarkdownIndigoException(
                            it,
                            it.errorMessage,
                            errorPluList?.map { pluError -> MarkdownIndigoErrorPlu(pluError.plu, pluError.error) }
                                ?: emptyList()
                        )
                    }
                    else -> {
                        // HTTP codes other than 400 keep their original exception type.
                        throw it
                    }
                }
            }
    }

    /**
     * The schedule response is split into items and week days, and both are stored in one DAO
     * call.
     */
    suspend fun loadSchedule(): Unit = withContext(Dispatchers.IO) {
        val schedule = markdownIndigoApi.loadSchedule()
        val mappedSchedule = ScheduleToEntitiesMapper.invoke(schedule)
        markdownIndigoDao.addOrUpdateScheduleItems(
            mappedSchedule.scheduleItems,
            mappedSchedule.scheduleWeekDays
        )
    }

    fun subscribeOnSchedule(): Flow<List<MarkdownIndigoScheduleItemWrapper>> = markdownIndigoDao.subscribeOnSchedule()

    /**
     * Follows the same fetch, map and store path as approval, but any error reaches the caller
     * without translation.
     */
    suspend fun rejectApplication(applicationId: Int): Unit = withContext(Dispatchers.IO) {
        val application = markdownIndigoApi.rejectApplication(applicationId)

        ApplicationToEntitiesMapper.invoke(application).also {
            markdownIndigoDao.addOrUpdateApplicationAndProducts(
                it.applicationEntity,
                it.products,
                it.productPromotions,
                it.approvals,
                it.stateHistory,
            )
        }
    }

    /**
     * Reads only local history, so it returns data from the last stored application load.
     */
    suspend fun getApplicationStateHistory(applicationId: Int) = markdownIndigoDao.getApplicationStateHistory(applicationId)
}
