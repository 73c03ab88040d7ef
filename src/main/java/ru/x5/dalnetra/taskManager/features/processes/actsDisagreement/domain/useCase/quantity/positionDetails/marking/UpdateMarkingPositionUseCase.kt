/*
 * Updates a position that already exists, addressed by positionId rather than by plu as in the
 * save case, setting a new count and optional expiration and production date-times.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository

@Deprecated("Migrated from Una: UpdatePositionUseCase")
internal class UpdateMarkingPositionUseCase(
    private val repository: MarkingPositionDetailsRepository,
) {

    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    ) {
        // Arguments are positional and must follow updatePosition's order; the two nullable
        // LocalDateTime values share a type, so swapping them would compile.
        repository.updatePosition(
            reclamationId,
            palletId,
            positionId,
            count,
            expirationDateTime,
            productionDateTime
        )
    }
}
