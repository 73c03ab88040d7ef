/*
 * Looks up a position's id by plu within one reclamation and pallet through the marking
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository

@Deprecated("Migrated from Una: SearchPositionUseCase")
internal class SearchMarkingPositionIdUseCase(
    private val repository: MarkingPositionDetailsRepository,
) {

    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        plu: String,
    ): String? {
        // The repository's nullable result is returned unchanged, so callers must handle null; plu
        // goes first in this call.
        return repository.searchPositionId(plu, reclamationId, palletId)
    }
}
