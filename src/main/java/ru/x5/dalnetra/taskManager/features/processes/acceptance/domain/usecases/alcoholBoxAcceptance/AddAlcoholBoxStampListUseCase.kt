/*
 * Passes a batch of stamp strings for one arrival position to the alcohol box acceptance
 * repository in a single suspending call.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository

@Deprecated("")
class AddAlcoholBoxStampListUseCase(private val repository: AlcoholBoxAcceptanceRepository) {

    suspend operator fun invoke(
        arrivalId: Long,
        positionId: String,
        boxId: Long?,
        stamps: List<String>,
    ) {
        // boxId is forwarded as-is, including null.
        repository.addStamps(arrivalId, positionId, boxId, stamps)
    }
}
