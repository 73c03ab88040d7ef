/*
 * Delegates removal of a single stamp from a position of an arrival to the repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class DeleteStampUseCase(
    private val repository: AlcoholAcceptanceRepository
) {

    /**
     * The result type is inferred from repository.deleteStamp.
     */
    suspend operator fun invoke(arrivalId: Long, positionId: String, stamp: String) =
        repository.deleteStamp(arrivalId, positionId, stamp)

}
