/*
 * Asks the alcohol package acceptance repository to create a violation for one item and box within
 * an arrival; the call suspends and returns nothing to the caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholPackageAcceptanceRepository

@Deprecated("")
class CreateAlcoholPackageViolationUseCase(
    private val repository: AlcoholPackageAcceptanceRepository
) {
    suspend operator fun invoke(arrivalId: Long, itemId: String, boxId: Long) {
        repository.createViolation(arrivalId, itemId, boxId)
    }
}
