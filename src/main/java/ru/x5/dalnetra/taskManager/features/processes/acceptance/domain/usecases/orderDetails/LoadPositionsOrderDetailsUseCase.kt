package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated(message = "")
class LoadPositionsOrderDetailsUseCase(
    private val repository: OrderDetailsRepository
) {
    /**
     * Triggers the repository's position load for one arrival; any value that call returns is
     * dropped, and Unit is returned.
     */
    suspend operator fun invoke(arrivalId: Long) {
        repository.loadPositions(arrivalId)
    }
}
