/*
 * Declares a repository contract for the details of one pallet. It offers a flow of the pallet's
 * positions, a suspending load that also takes the reclamation id, and lookups of a box by number,
 * a single item's PLU and a searched position.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.BoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.SearchPosition

interface PalletDetailsRepository {

    /**
     * Keyed by pallet id alone, while the load and box and search lookups also need the
     * reclamation id.
     */
    fun subscribeOnPositions(palletId: Long): Flow<List<PalletPosition>>

    suspend fun loadPositions(reclamationId: String, palletId: Long)

    suspend fun getBoxDetails(
        number: String,
        reclamationId: String,
        palletId: Long
    ): BoxDetails

    /**
     * Returns a nullable PLU, so callers must handle a lookup that yields nothing.
     */
    suspend fun getSingleItemPlu(
        itemId: String,
    ): String?

    suspend fun searchPosition(itemId: String, reclamationId: String, palletId: Long): SearchPosition
}
