/*
 * Sends a single stamp for one arrival position, with an optional box id, to the alcohol package
 * acceptance repository's addStamp in one suspending call.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholPackageAcceptanceRepository

@Deprecated("")
class AddAlcoholPackageStampUseCase(private val repository: AlcoholPackageAcceptanceRepository) {
    suspend operator fun invoke(arrivalId: Long, positionId: String, boxId: Long?, stamp: String) {
        repository.addStamp(arrivalId, positionId, boxId, stamp)
    }
}
