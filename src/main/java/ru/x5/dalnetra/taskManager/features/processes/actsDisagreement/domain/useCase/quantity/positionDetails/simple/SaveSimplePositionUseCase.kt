/*
 * Saves a position named by plu, with a count and optional expiration and production date-times,
 * by passing them unchanged to SimplePositionDetailsRepository.savePosition.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.simple.SimplePositionDetailsRepository

@Deprecated("Migrated from Una: ActPositionDetailsInteractor.savePosition")
internal class SaveSimplePositionUseCase(
    private val repository: SimplePositionDetailsRepository,
) {

    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        plu: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    ) {
        // Arguments are positional, so their order must match savePosition; swapping reclamationId
        // with plu, or the two date-times, would still compile.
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
