/*
 * Has the alcohol package acceptance repository load the scanning task for an item and box of an
 * arrival; all three ids are required and non-null.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholPackageAcceptanceRepository

@Deprecated("")
class LoadAlcoholPackageScanningTaskUseCase(
    private val repository: AlcoholPackageAcceptanceRepository
) {
    suspend operator fun invoke(arrivalId: Long, itemId: String, boxId: Long) {
        repository.loadScanningTask(arrivalId, itemId, boxId)
    }

}
