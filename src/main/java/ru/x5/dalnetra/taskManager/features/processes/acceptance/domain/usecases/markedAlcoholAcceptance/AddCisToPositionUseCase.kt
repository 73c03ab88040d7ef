/*
 * Records a CIS code against an arrival position found by EAN, with an optional production date,
 * by passing everything to the marked alcohol acceptance repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

@Deprecated("")
class AddCisToPositionUseCase(private val repository: MarkedAlcoholAcceptanceRepository) {

    suspend operator fun invoke(arrivalId: Long, ean: String, productionDate: LocalDateTime?, cis: String) {
        // invoke returns Unit, so any value from addCis is dropped, and an exception thrown by the
        // repository goes straight to the caller.
        repository.addCis(arrivalId, ean, productionDate, cis)
    }
}
