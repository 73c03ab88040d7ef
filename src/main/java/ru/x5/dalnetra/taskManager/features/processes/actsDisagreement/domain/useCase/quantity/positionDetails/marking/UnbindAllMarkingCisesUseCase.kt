package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository

@Deprecated("Migrated from Una: UnbindAllCisesUseCase")
internal class UnbindAllMarkingCisesUseCase(
    private val repository: MarkingPositionDetailsRepository,
) {

    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        positionId: String,
    ) {
        // The same unbindCis call as UnbindMarkingCisUseCase; the only difference is that cis is
        // always null here.
        repository.unbindCis(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            cis = null
        )
    }
}
