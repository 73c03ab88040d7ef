/*
 * Validates a scanned barcode as a stamp for a position through the alcohol package acceptance
 * repository and returns its Boolean result unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholPackageAcceptanceRepository

@Deprecated("")
class ValidateAlcoholPackageStampUseCase(private val repository: AlcoholPackageAcceptanceRepository) {

    suspend operator fun invoke(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?
    ): Boolean {
        // A null boxId is forwarded as-is.
        return repository.validateStamp(arrivalId, positionId, barcode, boxId)
    }
}
