/*
 * Removes the without-CIS quantity stored for a PLU in an arrival through the marked alcohol
 * acceptance repository, and returns nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedAlcoholAcceptanceRepository

@Deprecated("")
class DeleteWithoutCisQuantityUseCase(private val repository: MarkedAlcoholAcceptanceRepository) {

    suspend operator fun invoke(arrivalId: Long, plu: String) {
        repository.deleteWithoutCisQuantity(arrivalId, plu)
    }
}
