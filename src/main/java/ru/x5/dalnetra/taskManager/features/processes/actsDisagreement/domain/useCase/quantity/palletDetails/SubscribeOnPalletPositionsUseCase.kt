/*
 * Exposes the pallet-details repository's flow of positions for one pallet id, unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails.PalletDetailsRepository

class SubscribeOnPalletPositionsUseCase(
    private val repository: PalletDetailsRepository
) {
    /**
     * The flow is keyed only by pallet id, while LoadPalletDetailsUseCase also takes a reclamation
     * id, and the flow's type rules out null lists.
     */
    operator fun invoke(palletId: Long): Flow<List<PalletPosition>> {
        return repository.subscribeOnPositions(
            palletId
        )
    }
}
