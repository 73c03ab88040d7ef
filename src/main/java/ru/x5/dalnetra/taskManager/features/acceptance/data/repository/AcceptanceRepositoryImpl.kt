/*
 * Bridges the acceptance domain to local storage and the remote API. Position reads come from the
 * arrival DAO as a flow mapped to domain data. Quantity updates and RSL status checks go to the
 * API on the IO dispatcher. An update may first fetch return reasons, then sends a single-position
 * request. Reads and writes share no state beyond the injected API and DAO.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RSLStatusRequestFix
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.UpdatePositionRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.EntityToAcceptanceDataMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.RSLResponseToStatusMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.RslDataToRequestMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.AcceptanceData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLStatus
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RslData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AcceptanceRepository

internal class AcceptanceRepositoryImpl(
    private val api: AcceptanceApi,
    private val arrivalDao: ArrivalDao,
) : AcceptanceRepository {

    /**
     * Null emissions are dropped by filterNotNull, so collectors only see emissions where the DAO
     * found the position, each mapped afresh to AcceptanceData.
     */
    override fun subscribeOnPositionWithArrival(itemId: String): Flow<AcceptanceData> {
        return arrivalDao.subscribeOnPositionWithArrival(itemId)
            .filterNotNull()
            .map { EntityToAcceptanceDataMapper(it) }
    }

    override suspend fun updatePositionQuantity(
        arrivalId: Long,
        positionId: String,
        quantity: Float?,
        returnReasonIdAvailable: Boolean,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
        rslData: RslData?
    ) {
         // Runs the network calls off the caller's thread; the function returns only after the
         // update request finishes.
         withContext(Dispatchers.IO) {
             // Prefer the default return reason, otherwise take the first one
             val returnReasonId = if(returnReasonIdAvailable && (returnQuantity ?: 0f) > 0f){
                 // Reasons are fetched only when the flag is true and the return quantity is
                 // positive, with null counted as 0f: returnQuantity 2.5 fetches, while 0 or null
                 // leaves returnReasonId null and skips this call.
                 val reasons = api.getIncomingReturnReasons(arrivalId, positionId)
                 // If the API returns an empty list, first() throws NoSuchElementException, which
                 // propagates out of this suspend function and skips the update.
                 reasons.firstOrNull {it.isDefault}?.id ?: reasons.first().id
             } else null
             // A missing expiration date stays null here, unlike in getRslStatus.
             val expirationDate = expirationDateTime?.let {
                 LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(it)
             }
             // RSL data is mapped to its request form only when supplied; otherwise the request
             // carries null.
             val rs = rslData?.let{
                 RslDataToRequestMapper(it)
             }
             // Sends a one-element list, so each call updates exactly one position of the arrival.
             api.updateIncomingPositions(
                 arrivalId,
                 listOf(
                     UpdatePositionRequest(
                         id = positionId,
                         correctedQuantity = quantity,
                         returnReasonId = returnReasonId,
                         returnQuantity = returnQuantity,
                         expirationDateTime = expirationDate,
                         rslData = rs
                     )
                 )

             )
         }
    }


    override suspend fun getRslStatus(
        arrivalId: Long,
        positionId: String,
        quantity: Float,
        expirationDateTime: LocalDateTime?,
        isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean?,
        hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean?,
        hasUserConfirmedRslIsLessAllowedValue: Boolean?,
        doesLowRslPercentWantToAcceptPosition: Boolean?
        ): RSLStatus {
        return withContext(Dispatchers.IO) {
            // orEmpty turns a missing date into an empty string, so this request always carries a
            // non-null date string.
            val expDate = expirationDateTime?.let {
                LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(it)
            }.orEmpty()
            // Null confirmation flags pass through unchanged.
            val result = api.calculateRSLStatus(
                incomingId = arrivalId,
                positionId = positionId,
                requestBody = RSLStatusRequestFix(
                    correctedQuantity = quantity,
                    expirationDateTime = expDate,
                    hasUserConfirmedRslIsLessAllowedValue = hasUserConfirmedRslIsLessAllowedValue,
                    hasUserConfirmedProductAcceptanceWillBeProhibited = hasUserConfirmedProductAcceptanceWillBeProhibited,
                    isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow,
                    doesLowRslPercentWantToAcceptPosition = doesLowRslPercentWantToAcceptPosition
                )
            )
            // The raw API response is converted to the domain RSLStatus before leaving the IO
            // context.
            RSLResponseToStatusMapper(result)
        }
    }
}
