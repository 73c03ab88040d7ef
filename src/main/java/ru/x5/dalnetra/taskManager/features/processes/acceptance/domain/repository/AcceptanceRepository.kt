/*
 * Declares acceptance operations on one position of an arrival. A Flow streams AcceptanceData for
 * an item id. A suspending call writes quantities, return data, the expiration date and RSL data.
 * A second suspending call asks for the RSLStatus of a proposed quantity.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.AcceptanceData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLStatus
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RslData

@Deprecated("")
interface AcceptanceRepository {

    /**
     * Returns a Flow instead of suspending, so callers collect it to receive successive
     * AcceptanceData values for one item id.
     */
    fun subscribeOnPositionWithArrival(itemId: String): Flow<AcceptanceData>

    /**
     * quantity, returnQuantity and rslData may be null.
     */
    suspend fun updatePositionQuantity(
        arrivalId: Long,
        positionId: String,
        quantity: Float?,
        returnReasonIdAvailable: Boolean,
        returnQuantity: Float?,
        expirationDateTime: LocalDateTime?,
        rslData: RslData?,
        )

    /**
     * Here quantity is required, unlike in updatePositionQuantity. The expiration date and the
     * four trailing Boolean flags accept null.
     */
    suspend fun getRslStatus(
        arrivalId: Long,
        positionId: String,
        quantity: Float,
        expirationDateTime: LocalDateTime?,
        isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean?,
        hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean?,
        hasUserConfirmedRslIsLessAllowedValue: Boolean?,
        doesLowRslPercentWantToAcceptPosition: Boolean?
    ): RSLStatus
}
