/*
 * Works with marked products in an arrival, joining two sources. It streams one position with its
 * arrival from the local DAO. It also sends CIS scan data, a cancellation reason or a position
 * reset to the authorized API, keyed by the arrival id.
 */
package ru.x5.mrm.acceptance.data.markedProduct

import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.mrm.acceptance.domain.markedProduct.CancelReason
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.entities.wrapper.PositionWithArrivalWrapper
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.incomings.IncomingCisesRequest

class MarkedProductRepository(
    private val gkAuthApi: GkAuthApi,
    private val dao: ArrivalDao
) {

    fun subscribeOnPositionWithArrival(itemId: String): Flow<PositionWithArrivalWrapper> {
        // filterNotNull skips emissions while the row is absent, so collectors wait instead of
        // receiving null.
        return dao.subscribeOnPositionWithArrival(itemId).filterNotNull()
    }

    /**
     * All fields may be null and are passed as given. The production date is sent as its start of
     * day, formatted with the day-month-year pattern.
     */
    suspend fun checkCis(arrivalId: Long, ean: String?, productionDate: LocalDate?, dataMatrix: String?) {
        withContext(Dispatchers.IO) {
            gkAuthApi.incomingCises(
                incomingId = arrivalId,
                requestBody = IncomingCisesRequest(
                    ean = ean,
                    productionDate = productionDate?.atStartOfDay()?.format(DateTimePattern.DD_MM_YYYY),
                    dataMatrix = dataMatrix
                )
            )
        }
    }

    /**
     * Unlike checkCis, this does not switch to the IO dispatcher. It sends only cancelled=true and
     * the mapped reason, with every scan field null.
     */
    suspend fun setCancelReason(arrivalId: Long, cancelReason: CancelReason) {
        gkAuthApi.incomingCises(
            incomingId = arrivalId,
            requestBody = IncomingCisesRequest(
                ean = null,
                productionDate = null,
                dataMatrix = null,
                cancelled = true,
                cancelReason = CancelReasonRequestMapper(cancelReason)
            )
        )
    }

    /**
     * Delegates directly to nullifyPosition with both ids and does not touch the local DAO.
     */
    suspend fun clearCises(arrivalId: Long, positionId: String)
    {
        gkAuthApi.nullifyPosition(arrivalId, positionId)
    }
}
