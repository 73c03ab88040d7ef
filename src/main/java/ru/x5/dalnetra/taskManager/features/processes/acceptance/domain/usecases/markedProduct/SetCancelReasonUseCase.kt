/*
 * Passes an arrival's cancel reason to the marked product repository unchanged. It does no checks
 * and returns nothing, and any exception from setCancelReason reaches the caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CancelReason
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedProductRepository

@Deprecated("")
class SetCancelReasonUseCase(
    private val repository: MarkedProductRepository,
) {
    suspend operator fun invoke(
        arrivalId: Long,
        cancelReason: CancelReason,
    ) {
        repository.setCancelReason(arrivalId, cancelReason)
    }
}
