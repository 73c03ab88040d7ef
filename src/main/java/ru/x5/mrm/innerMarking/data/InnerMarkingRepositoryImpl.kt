/*
 * Loads inner-marking receipts and their positions through the authorized API, attaches a photo to
 * each position by matching its article, sends a new mark for a position, and looks up a product's
 * article through the price-check API. Every call is switched onto Dispatchers.IO with
 * withContext, so callers may invoke these suspend functions from the main thread; any exception
 * from an API call is rethrown to the caller.
 */
package ru.x5.mrm.innerMarking.data

import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.gk.model.innerMark.AddInnerMarkRequest
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.innerMarking.data.model.DataInnerMarkingReceipt
import ru.x5.mrm.innerMarking.data.model.DataInnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.data.model.DataProductInfo
import ru.x5.mrm.innerMarking.data.model.mapper.DataInnerMarkingReceiptMapper
import ru.x5.mrm.innerMarking.data.model.mapper.DataInnerMarkingReceiptPositionMapper
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

internal class InnerMarkingRepositoryImpl(
    private val gkApi: GkKtorApi,
    private val gkAuthApi: GkKtorAuthApi,
    private val photoItemRepository: PhotoItemRepository
) : InnerMarkingRepository {

    override suspend fun loadReceipts(): List<DataInnerMarkingReceipt> {
        return withContext(Dispatchers.IO) {
            gkAuthApi.fetchInnerMarkReceipts()
                .map { DataInnerMarkingReceiptMapper.invoke(it) }
        }
    }

    override suspend fun loadReceiptPositions(
        documentNumber: String
    ): List<DataInnerMarkingReceiptPosition> {
        return withContext(Dispatchers.IO) {
            val items = gkAuthApi.fetchInnerMarkReceiptPositions(documentNumber)
            val pluList = items.map { it.article }
            // With no positions, the photo repository is not queried at all, and the result is an
            // empty list.
            val photos = if (pluList.isEmpty()) {
                emptyList()
            } else {
                photoItemRepository.load(pluList)
            }
            items.map { item ->
                val photo = photos.firstOrNull { it.plu == item.article }
                DataInnerMarkingReceiptPositionMapper.invoke(item, photo)
            }
        }
    }

    override suspend fun addMarkToPosition(
        documentNumber: String,
        plu: String,
        expirationDate: LocalDateTime,
        productionDate: LocalDateTime,
        mark: String,
    ) {
        // The function returns only after the API call completes and produces no value.
        withContext(Dispatchers.IO) {
            // The PLU is sent as plu. The expiration date keeps its time part, while the
            // production date is sent as a date only.
            gkAuthApi.addInnerMark(
                request = AddInnerMarkRequest(
                    plu = plu,
                    mark = mark,
                    documentNumber = documentNumber,
                    expirationDate = expirationDate.format(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                    productionDate = productionDate.format(DateTimePattern.DD_MM_YYYY)
                )
            )
        }
    }

    override suspend fun getProductInfo(itemId: String): DataProductInfo? {
        // Only a single id is requested; the first returned item with a non-null article becomes
        // the result, and if there are none, the function returns null.
        return withContext(Dispatchers.IO) {
            gkApi.getPriceCheck(
                itemIds = listOf(itemId),
                expand = ExpandType.NONE.type
            ).firstNotNullOfOrNull { item ->
                item.article?.let { DataProductInfo(plu = it) }
            }
        }
    }

}
