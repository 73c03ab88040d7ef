/*
 * Asks the alcohol box acceptance repository to load the scanning task for one item and box within
 * an arrival, returning nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository

@Deprecated("")
class LoadAlcoholBoxScanningTaskUseCase(private val repository: AlcoholBoxAcceptanceRepository) {

    /**
     * boxId is non-null here, unlike the stamp calls.
     */
    suspend operator fun invoke(arrivalId: Long, itemId: String, boxId: Long) {
        repository.loadScanningTask(arrivalId, itemId, boxId)
    }
}
