/*
 * Loads the scanning task for one item in one box of an arrival via the repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class LoadScanningTaskUseCase(
    private val repository: AlcoholAcceptanceRepository
) {
    /**
     * boxId is non-null here, unlike in the stamp calls.
     */
    suspend operator fun invoke(arrivalId: Long, itemId: String, boxId: Long) =
        repository.loadScanningTask(arrivalId, itemId, boxId)
}
