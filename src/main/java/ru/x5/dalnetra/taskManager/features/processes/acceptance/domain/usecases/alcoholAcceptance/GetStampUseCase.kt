/*
 * Looks up a stamp within an arrival by delegating to the alcohol acceptance repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class GetStampUseCase(
    private val repository: AlcoholAcceptanceRepository
) {

    /**
     * Unlike the delete calls, no positionId is passed.
     */
    suspend operator fun invoke(arrivalId: Long, stamp: String) =
        repository.getStamp(arrivalId, stamp)

}
