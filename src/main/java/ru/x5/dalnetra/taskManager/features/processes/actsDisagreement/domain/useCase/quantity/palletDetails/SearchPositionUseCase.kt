/*
 * Runs the pallet-details repository's position search for an item on a pallet and returns the
 * result unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.SearchPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails.PalletDetailsRepository

class SearchPositionUseCase(
    private val repository: PalletDetailsRepository
) {
    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        itemId: String
    ): SearchPosition {
        // SearchActPositionUseCase maps the same call down to id and PLU, but this one keeps the
        // whole SearchPosition.
        return repository.searchPosition(
            itemId = itemId,
            reclamationId = reclamationId,
            palletId = palletId
        )
    }
}
