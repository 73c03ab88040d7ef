/*
 * Searches for an item's position on a pallet and narrows the repository's search result to its
 * position id and PLU.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.ActPositionIdData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails.PalletDetailsRepository

class SearchActPositionUseCase(
    private val repository: PalletDetailsRepository
) {
    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        itemId: String
    ): ActPositionIdData {
        // Makes the same repository search as SearchPositionUseCase, and the named arguments keep
        // the two string ids, itemId and reclamationId, from being swapped.
        val data = repository.searchPosition(
            itemId = itemId,
            reclamationId = reclamationId,
            palletId = palletId
        )
        // Only positionId and plu are copied into a new ActPositionIdData, and any other data in
        // the search result is left out.
        return ActPositionIdData(
            positionId = data.positionId,
            plu = data.plu
        )
    }
}
