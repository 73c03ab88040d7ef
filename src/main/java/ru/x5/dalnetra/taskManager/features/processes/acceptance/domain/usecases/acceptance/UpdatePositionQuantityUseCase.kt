/*
 * Use case that forwards a position quantity update to the repository. The update carries the
 * return quantity, the expiry and the RSL data.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RslData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AcceptanceRepository

@Deprecated("")
class UpdatePositionQuantityUseCase(private val repository: AcceptanceRepository) {
    suspend operator fun invoke(arrivalId: Long, positionId: String, quantity: Float?,
                                returnReasonIdAvailable: Boolean, returnQuantity: Float?,
                                expirationDateTime: LocalDateTime?, rslData: RslData?) {
        // Arguments pass by position, so the order must match updatePositionQuantity. The
        // quantity, return quantity, expiry and rslData may each be null. The
        // returnReasonIdAvailable flag is always supplied.
        repository.updatePositionQuantity(arrivalId, positionId, quantity, returnReasonIdAvailable,
            returnQuantity, expirationDateTime, rslData)
    }
}
