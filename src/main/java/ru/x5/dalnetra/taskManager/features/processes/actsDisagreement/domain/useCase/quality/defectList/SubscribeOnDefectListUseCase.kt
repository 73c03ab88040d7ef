/*
 * Exposes the repository's stream of one product with its defects, chosen by act id, product id
 * and pallet number, without transforming it.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectListProductWithDefects
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectListRepository

@Deprecated("")
class SubscribeOnDefectListUseCase(
    private val repository: DefectListRepository
) {
    operator fun invoke(
        actId: Long,
        productId: Long,
        palletNumber: String
    ): Flow<DefectListProductWithDefects?> {
        // Null items from the repository reach the caller unchanged.
        return repository.subscribeOnProductWithDefects(actId, productId, palletNumber)
    }
}
