/*
 * Fetches an arrival and its pallets from the remote API and stores them in the local database. It
 * exposes the stored arrival as a flow and passes pallet, barcode and release calls on to the API.
 * Every suspend call runs on the IO dispatcher.
 */
package ru.x5.mrm.acceptance.data.palletsOverview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.incomings.IncomingReleaseRequest

class PalletsOverviewRepository(private val api: GkAuthApi, private val dao: ArrivalDao) {
    /**
     * Both requests finish before anything is written, so if either one throws, nothing is
     * inserted. The arrival row goes in before its pallets.
     */
    suspend fun loadArrival(arrivalId: Long) = withContext(Dispatchers.IO) {
        val incomingResponse = api.getIncoming(arrivalId)
        val palletsResponse = api.getIncomingPallets(arrivalId)
        val wrapper = ResponseToEntityMapper(incomingResponse to palletsResponse)
        dao.insertArrival(wrapper.arrival)
        dao.insertPallets(wrapper.pallets)
    }

    /**
     * Null emissions are skipped, for example before loadArrival has stored this id.
     */
    fun subscribeOnArrival(arrivalId: Long) = dao.subscribeOnArrivalWithPallets(arrivalId).filterNotNull()

    suspend fun getTypeOfBarcode(barcode: String) = withContext(Dispatchers.IO) {
        try {
            api.barcodePlacement(barcode)
        } catch (e: GkHttpNoBodyException) {
            // A response without a body gives null, and any other exception reaches the caller.
            null
        }
    }

    suspend fun addPalletToArrival(arrivalId: Long, palletNumber: String) = withContext(Dispatchers.IO) {
        api.addPalletToIncoming(arrivalId, palletNumber)
    }

    /**
     * The local row is removed only after the API call returns. If the call throws, the row stays.
     */
    suspend fun deletePallet(arrivalId: Long, palletId: Long) = withContext(Dispatchers.IO) {
        api.deleteIncomingPallet(arrivalId, palletId)
        dao.nukePalletById(palletId)
    }

    // An arrival exists when the search by pallet number returns at least one incoming
    suspend fun isArrivalExist(palletNumber: String) = withContext(Dispatchers.IO) {
        api.getIncomings(palletNumber = palletNumber).isNotEmpty()
    }

    suspend fun incomingRelease(incomingId: Long) = withContext(Dispatchers.IO) {
        api.incomingRelease(incomingId, IncomingReleaseRequest(true))
    }
}
