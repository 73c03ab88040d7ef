/*
 * Clears the CISes of one position in an arrival, then reloads that arrival's positions. The
 * reloaded list is not returned to the caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedProductRepository
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated("")
class ClearPositionCisesUseCase(
    private val repository: MarkedProductRepository,
    private val orderDetailsRepository: OrderDetailsRepository,
) {
    suspend operator fun invoke(
        arrivalId: Long,
        positionId: String,
    ) {
        // If clearCises throws, the exception reaches the caller and the reload is skipped.
        repository.clearCises(arrivalId, positionId)
        // Запрашиваем свежий список позиций после очистки цисов
        orderDetailsRepository.loadPositions(arrivalId)
    }
}
