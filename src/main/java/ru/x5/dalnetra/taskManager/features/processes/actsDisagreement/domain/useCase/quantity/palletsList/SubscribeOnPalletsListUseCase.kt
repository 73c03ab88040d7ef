/*
 * Use case that returns the repository's stream of pallets for one incoming, each paired with a
 * position count.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletsList

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationPalletWithCountPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletsList.PalletsListRepository

class SubscribeOnPalletsListUseCase constructor(
        private val repository: PalletsListRepository
) {
    /**
     * Not a suspend function, so it can be called outside a coroutine; values arrive only when the
     * returned Flow is collected, and collecting needs a coroutine.
     */
    operator fun invoke(incomingId: Long): Flow<List<UnaMigrationPalletWithCountPosition>> {
        return this.repository.subscribeOnIncomingWithPallets(incomingId)
    }
}
