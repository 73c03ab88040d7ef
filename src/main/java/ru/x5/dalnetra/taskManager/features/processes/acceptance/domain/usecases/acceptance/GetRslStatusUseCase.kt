/*
 * Use case that asks the repository for the RSL status of a position. It adds no logic of its own
 * and returns the repository result unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLStatus
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AcceptanceRepository

@Deprecated("")
class GetRslStatusUseCase(private val repository: AcceptanceRepository) {
    /**
     * The four Boolean flags default to null, so a first call can pass only the quantity and date.
     * The same call can then be repeated with each confirmation filled in. The arguments are
     * forwarded by position, so their order must match AcceptanceRepository.getRslStatus exactly.
     */
    suspend operator fun invoke(
        arrivalId: Long,
        positionId: String,
        quantity: Float,
        expirationDateTime: LocalDateTime?,
        isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean? = null,
        hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean? = null,
        hasUserConfirmedRslIsLessAllowedValue: Boolean? = null,
        doesLowRslPercentWantToAcceptPosition: Boolean? = null
        ): RSLStatus
            = repository.getRslStatus(
        arrivalId,
                positionId,
                quantity,
                expirationDateTime,
                isZeroQuantityNotAcceptedBecauseRslIsLow,
                hasUserConfirmedProductAcceptanceWillBeProhibited,
                hasUserConfirmedRslIsLessAllowedValue,
                doesLowRslPercentWantToAcceptPosition)
}
