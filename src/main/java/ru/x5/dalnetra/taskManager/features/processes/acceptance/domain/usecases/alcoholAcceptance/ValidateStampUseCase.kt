/*
 * Hands a scanned barcode to the repository for validation as a stamp on a position, optionally
 * within a box.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class ValidateStampUseCase(
    private val repository: AlcoholAcceptanceRepository
) {

    /**
     * Parameters are forwarded in the same order.
     */
    suspend operator fun invoke(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?
    ) = repository.validateStamp(arrivalId, positionId, barcode, boxId)
}
