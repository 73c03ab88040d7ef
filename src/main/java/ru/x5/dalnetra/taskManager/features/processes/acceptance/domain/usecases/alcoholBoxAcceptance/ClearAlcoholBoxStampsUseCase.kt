/*
 * Asks the alcohol box acceptance repository to clear what it holds for one position, keyed only
 * by positionId, and returns nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository

@Deprecated("")
class ClearAlcoholBoxStampsUseCase(private val repository: AlcoholBoxAcceptanceRepository) {

    suspend operator fun invoke(positionId: String) {
        repository.clear(positionId)
    }
}
