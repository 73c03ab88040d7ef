/*
 * Returns the SimplePositionDetails of one position from SimplePositionDetailsRepository, loading
 * it directly when a position id is given and otherwise searching by plu within the reclamation
 * and pallet.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.simple

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.simple.SimplePositionDetailsRepository

@Deprecated("Migrated from Una: ActPositionDetailsInteractor.getPosition")
internal class GetSimplePositionDetailsUseCase(
    private val repository: SimplePositionDetailsRepository,
) {

    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        positionId: String?,
        plu: String,
    ): SimplePositionDetails {
        // A non-null positionId wins and plu is ignored; with positionId = null and plu = "123",
        // searchPosition runs. searchPosition takes plu first, while loadPosition takes
        // reclamationId first.
        return when {
            positionId != null -> repository.loadPosition(reclamationId, palletId, positionId)
            else -> repository.searchPosition(plu, reclamationId, palletId)
        }
    }
}
