/*
 * Removes a cis binding from a position on a pallet of a reclamation through
 * MarkingPositionDetailsRepository.unbindCis.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository

@Deprecated("Migrated from Una: UnbindCisUseCase")
internal class UnbindMarkingCisUseCase(
    private val repository: MarkingPositionDetailsRepository,
) {

    /**
     * cis may be null and is forwarded as is. UnbindAllMarkingCisesUseCase makes the same call
     * with cis = null, so a null here reaches the repository in the same form.
     */
    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        cis: String?,
    ) {
        repository.unbindCis(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            cis = cis
        )
    }
}
