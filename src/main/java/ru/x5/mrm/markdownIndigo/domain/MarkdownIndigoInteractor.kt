/*
 * Exposes a markdown-application repository to the domain layer and maps its results into domain
 * models. Lists, single applications and the schedule each pair a suspend load call with a
 * subscribe flow: the load call asks the repository to fetch data, and the flow maps each emission
 * the repository produces. Product lookup by barcode can be followed by a photo lookup keyed by
 * plu.
 */
package ru.x5.mrm.markdownIndigo.domain

import java.time.LocalDateTime

import kotlinx.coroutines.flow.map

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.markdownIndigo.data.MarkdownIndigoRepository
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider

class MarkdownIndigoInteractor(
    private val markdownIndigoRepository: MarkdownIndigoRepository,
    val markdownIndigoProvider: MarkdownIndigoProvider
) {
    suspend fun loadList(
        page: Int?,
        itemsPerPage: Int,
        states: List<Int>? = null,
        creationDate: LocalDateTime? = null
    ) {
        // Null states are sent as an empty list, and the creation date is sent as text in
        // DateTimePattern.YYYY_MM_DD form, or as null when absent.
        markdownIndigoRepository.loadList(page, itemsPerPage, states.orEmpty(), creationDate?.format(DateTimePattern.YYYY_MM_DD))
    }

    /**
     * Only the list in each emitted pair is mapped; the hasNext flag passes through unchanged.
     */
    fun subscribeOnList() = markdownIndigoRepository.subscribeOnList().map { (list, hasNext) ->
        Pair(ApplicationListMapper(list), hasNext)
    }

    suspend fun getApplicationStatuses(): List<MarkdownApplicationState> {
        return ApplicationStatesMapper(markdownIndigoRepository.getApplicationStatuses())
    }

    suspend fun getProductsFromGK(
        barcodeList: Array<String>
    ): List<MarkdownApplicationProduct> = GkProductMapper(markdownIndigoRepository.getProductsFromGK(barcodeList.toList()))

    suspend fun addPhotos(
        products: List<MarkdownApplicationProduct>
    ): List<MarkdownApplicationProduct> {
        val pluList = products.mapNotNull { it.plu }
        // Skips the photo request when no product has a plu, returning the input list unchanged.
        if (pluList.isEmpty()) return products
        val photoResponseList = markdownIndigoRepository.getPhotos(pluList)
        // Each product takes the url of the first photo response with an equal plu; with no match
        // its photoUrl becomes null, replacing any earlier value.
        return products.map { product ->
            product.copy(photoUrl = photoResponseList.find { it.plu == product.plu }?.url)
        }
    }

    suspend fun getProductsFromGkWithPhoto(
        barcodeList: Array<String>
    ): List<MarkdownApplicationProduct> = addPhotos(getProductsFromGK(barcodeList))

    suspend fun createApplication(
        products: List<MarkdownApplicationProduct>
    ) : Int {
        // Only the id of the created application entity is returned to the caller.
        return markdownIndigoRepository.createApplication(products).applicationEntity.id
    }

    suspend fun loadApplication(applicationId: Int) {
        markdownIndigoRepository.loadApplication(applicationId)
    }

    suspend fun loadApplicationWithUpdateFromGk(applicationId: Int) {
        markdownIndigoRepository.loadApplicationWithUpdateFromGK(applicationId)
    }

    suspend fun changeApplication(applicationId: Int, products: List<MarkdownApplicationProduct>) {
        markdownIndigoRepository.changeApplication(applicationId, products)
    }

    suspend fun deleteApplication(applicationId: Int) {
        markdownIndigoRepository.deleteApplication(applicationId)
    }

    /**
     * The provider is passed to the mapper with every emitted application.
     */
    fun subscribeOnApplication(applicationId: Int) = markdownIndigoRepository.subscribeOnApplication(
        applicationId
    ).map { ApplicationMapper(it, markdownIndigoProvider) }

    suspend fun approveApplication(applicationId: Int) {
        markdownIndigoRepository.approveApplication(applicationId)
    }

    suspend fun loadSchedule() {
        markdownIndigoRepository.loadSchedule()
    }

    fun subscribeOnSchedule() = markdownIndigoRepository.subscribeOnSchedule().map {
        ScheduleMapper(it)
    }

    suspend fun rejectApplication(applicationId: Int) {
        markdownIndigoRepository.rejectApplication(applicationId)
    }
    suspend fun getStateHistory(applicationId: Int) = ApplicationStateHistoryMapper(markdownIndigoRepository.getApplicationStateHistory(applicationId))
}
