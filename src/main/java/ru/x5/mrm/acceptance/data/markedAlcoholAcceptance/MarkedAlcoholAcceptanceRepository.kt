/*
 * Wraps the remote acceptance calls for marked alcohol incomings, running each one on
 * Dispatchers.IO so callers can use them from any coroutine context. Scanned codes, quantities,
 * production dates and positions go through gkAuthApi, and only the barcode item lookup goes
 * through gkApi. The class keeps no state of its own. Each method turns its arguments into a
 * request and returns the response, or one field of it, and the class imposes no order between
 * calls.
 */
package ru.x5.mrm.acceptance.data.markedAlcoholAcceptance

import java.net.HttpURLConnection
import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.atStartOfDay
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.incomings.IncomingCisesRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsActualQuantityRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsActualQuantityResponse
import ru.x5.mrm.gk.model.incomings.IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse
import ru.x5.mrm.gk.model.incomings.IncomingPositionsProductionDateRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsProductionDateResponse
import ru.x5.mrm.gk.model.incomings.IncomingPositionsWithoutCisQuantityRequest
import ru.x5.mrm.gk.model.item.ItemExpandType
import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.gk.model.position.IncomingPositionResponse

class MarkedAlcoholAcceptanceRepository(
    private val gkAuthApi: GkAuthApi,
    private val gkApi: GkApi
) {

    /**
     * The production date goes through atStartOfDay before being formatted as DD_MM_YYYY. A null
     * date or ean becomes a null field in the request rather than being rejected.
     */
    suspend fun addCis(incomingId: Long, ean: String?, productionDate: LocalDateTime?, cis: String): Unit =
        withContext(Dispatchers.IO) {
            gkAuthApi.incomingCises(
                incomingId,
                IncomingCisesRequest(
                    ean = ean,
                    productionDate = productionDate?.atStartOfDay()
                        ?.format(DateTimePattern.DD_MM_YYYY),
                    dataMatrix = cis
                )
            )
        }

    suspend fun getIncomingPosition(
        incomingId: Long,
        positionId: String
    ): IncomingPositionResponse? = withContext(Dispatchers.IO) {
        // Loads all positions of the incoming and keeps the first whose id equals positionId. The
        // result is null when nothing matches, including when the list is empty.
        gkAuthApi.getIncomingPositions(incomingId).firstOrNull {
            it.id == positionId
        }
    }

    suspend fun getItem(barcode: String): ItemResponse? = withContext(Dispatchers.IO) {
        try {
            // Asks for the ITEM_IDS expansion so the returned item carries its identifiers.
            gkApi.getItem(barcode, listOf(ItemExpandType.ITEM_IDS.type))
        } catch (e: GkHttpException) {
            // Only a not-found status becomes null, so an unknown barcode reads as "no item".
            // Other HTTP failures are rethrown, and other exception types propagate untouched.
            if (e.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                null
            } else {
                throw e
            }
        }
    }

    suspend fun getNoTaxAlcoholDatamatrixQuantity(
        incomingId: Long,
        article: String
    ): IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse = withContext(Dispatchers.IO) {
        gkAuthApi.incomingPositionsNoTaxAlcoholDataMatrixQuantity(
            incomingId,
            article
        )
    }

    suspend fun saveActualQuantity(
        incomingId: Long,
        article: String,
        quantity: Long,
        productionDate: LocalDateTime?
    ): IncomingPositionsActualQuantityResponse = withContext(Dispatchers.IO) {
        // Unlike addCis, the date is formatted as given, without atStartOfDay, and a null date is
        // sent as null.
        gkAuthApi.incomingPositionsActualQuantity(
            incomingId,
            IncomingPositionsActualQuantityRequest(
                article = article,
                actualQuantity = quantity,
                productionDate = productionDate?.format(
                    DateTimePattern.DD_MM_YYYY
                )
            )
        )
    }

    suspend fun saveProductionDate(
        incomingId: Long,
        plu: String,
        productionDate: LocalDateTime
    ): IncomingPositionsProductionDateResponse = withContext(Dispatchers.IO) {
        // The plu is sent in the article field. The date is required here, so the formatted value
        // is never null.
        gkAuthApi.incomingPositionsProductionDate(
            incomingId,
            IncomingPositionsProductionDateRequest(
                article = plu,
                productionDate = productionDate.format(DateTimePattern.DD_MM_YYYY)
            )
        )
    }

    suspend fun updateWithoutCisQuantity(incomingId: Long, article: String) = withContext(Dispatchers.IO) {
        // The return type is inferred from withoutCisQuantity of the patch response. The fixed
        // "MGK" argument is passed on every call.
        gkAuthApi.patchIncomingPositionsWithoutCisQuantity(
            incomingId,
            article,
            "MGK"
        ).withoutCisQuantity
    }

    suspend fun deleteWithoutCisQuantity(incomingId: Long, article: String): Unit = withContext(Dispatchers.IO) {
        gkAuthApi.deleteIncomingPositionsWithoutCisQuantity(
            incomingId,
            article
        )
    }

    suspend fun changeWithoutCisQuantity(incomingId: Long, request: IncomingPositionsWithoutCisQuantityRequest): Unit = withContext(
        Dispatchers.IO) {
        // The caller builds the request, and it is forwarded unchanged.
        gkAuthApi.putIncomingPositionsWithoutCisQuantity(
            incomingId,
            request
        )
    }
}
