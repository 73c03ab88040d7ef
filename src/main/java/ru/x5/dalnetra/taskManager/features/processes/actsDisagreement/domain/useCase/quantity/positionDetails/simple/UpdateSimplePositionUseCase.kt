/*
 * Updates an existing position, addressed by id, with a new count and optional expiration and
 * production date-times through SimplePositionDetailsRepository.updatePosition.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.simple.SimplePositionDetailsRepository

@Deprecated("Migrated from Una: ActPositionDetailsInteractor.updatePosition")
internal class UpdateSimplePositionUseCase(
    private val repository: SimplePositionDetailsRepository,
) {

    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        id: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    ) {
        // Named arguments tie each value to its parameter, so the two LocalDateTime values and the
        // two strings cannot be swapped by position. Any exception from the repository goes to the
        // caller uncaught.
        repository.updatePosition(
            reclamationId = reclamationId,
            palletId = palletId,
            id = id,
            count = count,
            expirationDateTime = expirationDateTime,
            productionDateTime = productionDateTime,
        )
    }
}
