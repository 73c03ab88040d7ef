/*
 * Binds one cis string to a position on a pallet of a reclamation through
 * MarkingPositionDetailsRepository.bindCis; the class holds no state of its own beyond that
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository

@Deprecated("Migrated from Una: BindCisUseCase")
internal class BindMarkingCisUseCase(
    private val repository: MarkingPositionDetailsRepository,
) {

    /**
     * Suspends until bindCis returns, and any exception it throws reaches the caller because
     * nothing here catches it.
     */
    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        cis: String,
    ) {
        // Forwards all four arguments to the repository unchanged.
        repository.bindCis(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            cis = cis
        )
    }
}
