/*
 * Returns the MarkingPositionDetails of one position by choosing between two repository lookups: a
 * direct load when the position id is known, otherwise a search by plu within the same reclamation
 * and pallet.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.marking

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking.MarkingPositionDetailsRepository

@Deprecated("Migrated from Una: FetchTypedActPositionUseCase")
internal class GetMarkingPositionDetailsUseCase(
    private val repository: MarkingPositionDetailsRepository,
) {

    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        positionId: String?,
        plu: String,
    ): MarkingPositionDetails {
        // A non-null positionId wins and plu is ignored; with positionId = null and plu = "123",
        // searchPosition runs instead. Note that searchPosition takes plu first, unlike
        // loadPosition.
        return when {
            positionId != null -> repository.loadPosition(reclamationId, palletId, positionId)
            else -> repository.searchPosition(plu, reclamationId, palletId)
        }
    }
}
