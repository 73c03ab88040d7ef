/*
 * Asks the pallet-details repository to load the positions of one pallet within a reclamation,
 * without returning them.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails.PalletDetailsRepository

class LoadPalletDetailsUseCase(
    private val repository: PalletDetailsRepository
) {
    /**
     * Named arguments bind reclamationId and palletId to the matching repository parameters
     * regardless of their order.
     */
    suspend operator fun invoke(reclamationId: String, palletId: Long) {
        repository.loadPositions(
            reclamationId = reclamationId,
            palletId = palletId
        )
    }
}
