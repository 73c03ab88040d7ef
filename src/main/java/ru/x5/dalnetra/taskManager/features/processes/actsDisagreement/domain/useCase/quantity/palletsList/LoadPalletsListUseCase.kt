/*
 * Use case that asks the pallets-list repository to load the pallets of one incoming.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletsList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletsList.PalletsListRepository

class LoadPalletsListUseCase constructor(private val repository: PalletsListRepository) {
    /**
     * Suspends until repository.load finishes and returns nothing; any error it throws reaches the
     * caller unchanged.
     */
    suspend operator fun invoke(incomingId: Long) {
        this.repository.load(incomingId)
    }
}
