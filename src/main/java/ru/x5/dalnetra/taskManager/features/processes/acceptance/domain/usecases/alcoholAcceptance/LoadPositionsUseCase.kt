/*
 * Triggers loading of an arrival's positions through the alcohol acceptance repository, adding no
 * logic of its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class LoadPositionsUseCase(
    private val repository: AlcoholAcceptanceRepository
) {

    suspend operator fun invoke(arrivalId: Long) = repository.loadPositions(arrivalId)
}
