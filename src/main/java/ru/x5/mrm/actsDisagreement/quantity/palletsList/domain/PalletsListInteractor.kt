/*
 * Serves the pallet list of one incoming delivery: it loads pallets into the repository, streams
 * them as domain Pallet lists, and adds a pallet to a reclamation before reloading the delivery
 * details.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data.IncomingDetailsRepository
import ru.x5.mrm.actsDisagreement.quantity.palletsList.data.PalletsListRepository

class PalletsListInteractor(
    private val palletsListRepository: PalletsListRepository,
    private val detailsRepository: IncomingDetailsRepository
) {

    suspend fun load(incomingId: Long) {
        palletsListRepository.load(incomingId)
    }

    suspend fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<List<Pallet>> {
        return palletsListRepository.subscribeOnIncomingWithPallets(incomingId)
            .map {
                // Each list the repository emits is converted to domain pallets.
                PalletsListDomainMapper.invoke(it)
            }
    }

    suspend fun addPalletToReclamation(
        incomingId: Long,
        reclamationId: String,
        palletNumber: String
    ) {
        palletsListRepository.addPalletToReclamation(reclamationId, palletNumber)
        // Runs only after the add returns, so a throwing add leaves details unreloaded.
        detailsRepository.load(incomingId)
    }

}
