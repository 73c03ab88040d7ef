/*
 * Triggers loading of positions for one arrival through the alcohol box acceptance repository;
 * nothing is returned to the caller, so the loaded data is not handed back here.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository

@Deprecated("")
class LoadAlcoholBoxPositionsUseCase(private val repository: AlcoholBoxAcceptanceRepository) {

    suspend operator fun invoke(arrivalId: Long) {
        repository.loadPositions(arrivalId)
    }
}
