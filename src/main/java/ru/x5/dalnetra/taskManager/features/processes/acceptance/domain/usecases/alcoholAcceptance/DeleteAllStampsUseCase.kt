/*
 * Delegates removal of every stamp on one position of an arrival to the repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class DeleteAllStampsUseCase(
    private val repository: AlcoholAcceptanceRepository
) {

    /**
     * Returns whatever the repository call returns.
     */
    suspend operator fun invoke(arrivalId: Long, positionId: String) =
        repository.deleteAllStamps(arrivalId, positionId)

}
