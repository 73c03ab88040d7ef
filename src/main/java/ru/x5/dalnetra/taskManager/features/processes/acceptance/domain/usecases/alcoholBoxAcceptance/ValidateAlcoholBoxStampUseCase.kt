/*
 * Checks a scanned barcode as a stamp for a position in an arrival through the alcohol box
 * acceptance repository and returns the repository's Boolean result unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository

@Deprecated("")
class ValidateAlcoholBoxStampUseCase(private val repository: AlcoholBoxAcceptanceRepository) {

    suspend operator fun invoke(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?,
    ): Boolean {
        // boxId may be null and is forwarded as-is.
        return repository.validateStamp(arrivalId, positionId, barcode, boxId)
    }
}
