/*
 * Returns the defect repository's draft stream for one act, product and pallet as a Flow of
 * Defect; invoke does not suspend, and values arrive only while the flow is collected.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.createDefect

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectRepository

@Deprecated("")
class SubscribeOnDefectUseCase(
    private val repository: DefectRepository
) {
    /**
     * defectLocalId may be null and is forwarded unchanged, so the repository alone decides what a
     * null id selects.
     */
    operator fun invoke(
        actId: Long,
        productId: Long,
        palletNumber: String,
        defectLocalId: Long?
    ): Flow<Defect> =
        repository.subscribeOnDraft(actId, productId, palletNumber, defectLocalId)
}
