/*
 * Fetches the incoming pallets for one arrival and item from the remote API, writes their data
 * into that arrival's locally stored pallets, and returns them as domain pallets. loadArrival runs
 * on the IO dispatcher, calls the API, then updatePallets, and maps the response last, so the
 * local store is updated before the caller gets the list.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.PalletResponseToPalletEntityMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.ResponseToPalletMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.searchPallet.Pallet
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.SearchPalletRepository

@Deprecated("")
internal class SearchPalletRepositoryImpl(
    private val api: AcceptanceApi,
    private val arrivalDao: ArrivalDao
) : SearchPalletRepository {
    override suspend fun loadArrival(arrivalId: Long, itemId: String): List<Pallet> =
        withContext(Dispatchers.IO) {
            val response = api.getIncomingPallets(arrivalId, itemId)
            // Runs before the mapping, so if the API call throws, nothing is written locally.
            updatePallets(arrivalId, response)
            return@withContext response.map {
                ResponseToPalletMapper(it)
            }
        }

    // Replaces stored pallets with the fresh ones from the response, matched by id
    private suspend fun updatePallets(arrivalId: Long, response: List<PalletResponse>) {
        // first() takes one snapshot from the subscription flow; when no arrival is found, the
        // list is empty and nothing changes.
        val currentPallets =
            arrivalDao.subscribeOnArrivalWithPallets(arrivalId).first()?.pallets.orEmpty()
        val newPallets = response.map { PalletResponseToPalletEntityMapper(it) }
        // Only stored pallets are walked, so a response pallet whose id has no stored match is
        // never added. Example: stored ids 1 and 2 with response ids 2 and 3 give pallet 1 as
        // stored and pallet 2 from the response.
        val updatePallets =
            currentPallets.map { pallet ->
                val response = newPallets.find { it.id == pallet.id }
                if (response == null) {
                    pallet
                } else {
                    response
                }
            }
        // The whole merged list is written back, unmatched pallets included.
        arrivalDao.insertPallets(updatePallets)
    }
}
