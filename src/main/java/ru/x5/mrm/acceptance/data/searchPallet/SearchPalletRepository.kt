/*
 * Fetches an arrival's pallets from the API, merges them into that arrival's stored pallets, and
 * returns them as domain models. loadArrival runs on the IO dispatcher and calls updatePallets
 * before mapping, so the database is written before the caller gets the list.
 */
package ru.x5.mrm.acceptance.data.searchPallet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import ru.x5.mrm.acceptance.domain.searchPallet.model.Pallet
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.entities.ArrivalsPalletEntity
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.pallet.PalletResponse

class SearchPalletRepository(
    private val api: GkAuthApi,
    private val dao: ArrivalDao
) {
    suspend fun loadArrival(
        arrivalId: Long,
        itemId: String?
    ): List<Pallet> = withContext(Dispatchers.IO) {
        // If this call throws, updatePallets is never reached and nothing is written.
        val palletsResponse = api.getIncomingPallets(
            incomingId = arrivalId,
            itemId = itemId
        )

        updatePallets(
            arrivalId = arrivalId,
            palletsResponse = palletsResponse
        )
        palletsResponse.map {
            ResponseToPalletMapper(it)
        }
    }

    private suspend fun updatePallets(
        arrivalId: Long,
        palletsResponse: List<PalletResponse>
    ) {
        // first() reads only the current snapshot instead of staying subscribed, and a null
        // wrapper gives an empty stored list.
        val oldPalletsWrapper = dao.subscribeOnArrivalWithPallets(arrivalId).first()
        val updatedPallets = palletsResponse.map {
            PalletResponseToPalletEntityMapper(it)
        }
        val oldPalletsList: List<ArrivalsPalletEntity> = oldPalletsWrapper?.pallets.orEmpty()
        // Stored pallets are replaced by fresh ones with the same id; the rest are kept as they are
        val combinedPallets = oldPalletsList.map { oldPallet ->
            updatedPallets.find {
                // When the response holds several pallets with the same id, find takes the first
                // one.
                it.id == oldPallet.id
            } ?: oldPallet
        }
        dao.insertPallets(
            pallets = combinedPallets
        )
    }

}
