/*
 * Use case that hands an incoming id, a reclamation id and a pallet number to the pallets-list
 * repository so that the pallet is added to that reclamation.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletsList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletsList.PalletsListRepository

class AddPalletToReclamationUseCase(private val repository: PalletsListRepository) {
    /**
     * Returns Unit, so the caller sees failure only as an exception from addPalletToReclamation.
     */
    suspend operator fun invoke(incomingId: Long, reclamationId: String, palletNumber: String) {
        this.repository.addPalletToReclamation(incomingId, reclamationId, palletNumber)
    }
}
