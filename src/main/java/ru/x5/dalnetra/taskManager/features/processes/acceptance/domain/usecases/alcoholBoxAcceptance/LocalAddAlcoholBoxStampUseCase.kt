/*
 * Forwards one stamp for a position to the repository's localAddStamp; unlike the list variant, it
 * takes no arrival or box id.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository

@Deprecated("")
class LocalAddAlcoholBoxStampUseCase(private val repository: AlcoholBoxAcceptanceRepository) {

    suspend operator fun invoke(positionId: String, stamp: String) {
        repository.localAddStamp(positionId, stamp)
    }
}
