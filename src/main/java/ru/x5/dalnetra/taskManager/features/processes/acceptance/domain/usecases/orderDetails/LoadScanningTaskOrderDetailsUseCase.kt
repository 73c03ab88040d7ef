/*
 * Forwards an arrival id, item id and box id to the repository's scanning task load and returns
 * its result as is.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated(message = "")
class LoadScanningTaskOrderDetailsUseCase(
    private val repository: OrderDetailsRepository
) {
    suspend operator fun invoke(arrivalId: Long, itemId: String, boxId: Long) =
        repository.loadScanningTask(arrivalId, itemId, boxId)
}
