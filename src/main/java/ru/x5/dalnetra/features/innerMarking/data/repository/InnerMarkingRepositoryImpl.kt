/*
 * Implements the inner-marking repository by calling the marking and product APIs on the IO
 * dispatcher and mapping the responses into domain models. Receipt positions are enriched with
 * photo items that are loaded in one batch for all articles and then matched back to each position
 * by article. Adding a mark turns the two dates into formatted strings before sending the request.
 * Product info comes from a price-check lookup of a single item.
 */
package ru.x5.dalnetra.features.innerMarking.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.features.innerMarking.data.api.InnerMarkingApi
import ru.x5.dalnetra.features.innerMarking.data.mapper.DataInnerMarkingReceiptMapper
import ru.x5.dalnetra.features.innerMarking.data.mapper.DataInnerMarkingReceiptPositionMapper
import ru.x5.dalnetra.features.innerMarking.data.model.AddInnerMarkRequest
import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceipt
import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.domain.model.DataProductInfo
import ru.x5.dalnetra.features.innerMarking.domain.repository.InnerMarkingRepository
import ru.x5.dalnetra.features.innerMarking.domain.repository.PhotoItemRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Deprecated("")
internal class InnerMarkingRepositoryImpl(
    private val innerMarkingApi: InnerMarkingApi,
    private val productApi: ProductApi,
    private val photoItemRepository: PhotoItemRepository,
) : InnerMarkingRepository {

    override suspend fun loadReceipts(): List<DataInnerMarkingReceipt> = withContext(Dispatchers.IO) {
        innerMarkingApi.fetchInnerMarkReceipts()
            .map(DataInnerMarkingReceiptMapper::invoke)
    }

    override suspend fun loadReceiptPositions(documentNumber: String): List<DataInnerMarkingReceiptPosition> = withContext(Dispatchers.IO) {
        val responses = innerMarkingApi
            .fetchInnerMarkReceiptPositions(documentNumber)

        // An empty position list skips the photo call entirely and yields an empty list; despite
        // its name, this value holds photo items, not PLU codes.
        val plu = responses.map { it.article }
            .takeIf { it.isNotEmpty() }
            ?.let { photoItemRepository.load(it) }
            ?: emptyList()

        responses
            .map { response ->
                val photoItem = plu.firstOrNull { it.plu == response.article }
                DataInnerMarkingReceiptPositionMapper(response, photoItem)
            }
    }

    override suspend fun addMarkToPosition(
        documentNumber: String,
        plu: String,
        expirationDate: LocalDateTime,
        productionDate: LocalDateTime,
        mark: String
    ): Unit = withContext(Dispatchers.IO) {
        // The expiration date keeps its time of day, while the production date is reduced to its
        // date part, so the two fields use different formats.
        val request = AddInnerMarkRequest(
            plu = plu,
            mark = mark,
            documentNumber = documentNumber,
            expirationDate = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(expirationDate),
            productionDate = LocalDateTimeFormat.dd_MM_yyyy.format(productionDate.date)
        )

        innerMarkingApi.addInnerMark(request)
    }

    override suspend fun getProductInfo(itemId: String): DataProductInfo? = withContext(Dispatchers.IO) {
        // Yields null when the API returns null or when no price check carries an article;
        // otherwise the first non-null article is wrapped.
        productApi.fetchPriceChecks(listOf(itemId), PriceCheckExpandType.NONE)
            ?.firstNotNullOfOrNull { it.article?.run { DataProductInfo(this) } }
    }
}
