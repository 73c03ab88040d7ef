/*
 * Saves a position named by plu, with a count and optional expiration and production date-times,
 * by passing them unchanged to MarkingPositionDetailsRepository.savePosition.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository

@Deprecated("Migrated from Una: SavePositionUseCase")
internal class SaveMarkingPositionUseCase(
    private val repository: MarkingPositionDetailsRepository,
) {

    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        plu: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    ) {
        // Arguments are positional, so their order must match savePosition exactly; swapping
        // reclamationId with plu, or the two LocalDateTime values, would still compile.
        repository.savePosition(
            reclamationId,
            palletId,
            plu,
            count,
            expirationDateTime,
            productionDateTime
        )
    }
}
