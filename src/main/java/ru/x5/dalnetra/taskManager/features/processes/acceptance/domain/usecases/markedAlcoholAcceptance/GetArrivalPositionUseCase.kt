/*
 * Fetches one marked alcohol position of an arrival by its position id from the repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPosition
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

@Deprecated("")
class GetArrivalPositionUseCase(private val repository: MarkedAlcoholAcceptanceRepository) {

    /**
     * The result is nullable and comes straight from getIncomingPosition, so each caller must
     * handle the case where no position is found.
     */
    suspend operator fun invoke(arrivalId: Long, positionId: String): MarkedAlcoholPosition? =
        repository.getIncomingPosition(arrivalId, positionId)
}
