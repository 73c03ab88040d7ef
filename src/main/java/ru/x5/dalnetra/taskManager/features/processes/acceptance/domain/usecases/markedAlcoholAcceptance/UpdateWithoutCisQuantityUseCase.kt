/*
 * Asks the repository to update the without-CIS quantity for a PLU in an arrival, and returns the
 * resulting Long or null.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

@Deprecated("")
class UpdateWithoutCisQuantityUseCase(private val repository: MarkedAlcoholAcceptanceRepository) {

    suspend operator fun invoke(
        arrivalId: Long,
        plu: String,
    ): Long? {
        // No quantity is passed in, so the stored value comes from the repository, given only the
        // arrival id and the PLU.
        return repository.updateWithoutCisQuantity(arrivalId, plu)
    }
}
