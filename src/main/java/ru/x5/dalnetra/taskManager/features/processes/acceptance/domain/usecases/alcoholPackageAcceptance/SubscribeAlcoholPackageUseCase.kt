/*
 * Returns the repository's flow of AlcoholPackage values for one item and box, so callers collect
 * updates for that pair.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholPackageAcceptance

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholPackageAcceptance.AlcoholPackage
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholPackageAcceptanceRepository

@Deprecated("")
class SubscribeAlcoholPackageUseCase(
    private val repository: AlcoholPackageAcceptanceRepository
) {
    /**
     * Unlike the box subscription, this is keyed by boxId as well as itemId; emitted values may be
     * null and the call does not suspend.
     */
    operator fun invoke(itemId: String, boxId: Long): Flow<AlcoholPackage?> {
        return repository.subscribeAlcoholPackage(itemId,boxId)
    }
}
