/*
 * Runs each of three GkAuthApi calls on Dispatchers.IO, so callers may invoke them from any
 * coroutine context; responses pass through unchanged and the class holds no state beyond the API
 * reference.
 */
package ru.x5.mrm.manufacture.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.manufacturing.ManufactureAddRowToJournalRequest
import ru.x5.mrm.gk.model.manufacturing.ManufactureCheckItemResponse
import ru.x5.mrm.gk.model.manufacturing.ManufactureItemResponse

class ManufactureRepository(private val gkAuthApi: GkAuthApi) {

    suspend fun loadManufactureList(): List<ManufactureItemResponse> =
        withContext(Dispatchers.IO) { gkAuthApi.getManufactures() }

    suspend fun checkManufactureProduct(itemId: String): ManufactureCheckItemResponse =
        withContext(Dispatchers.IO) { gkAuthApi.checkManufacturingItem(itemId) }

    suspend fun addRowToJournal(request: ManufactureAddRowToJournalRequest) {
        // The API call's result is not returned; the function completes with Unit once the call
        // finishes.
        withContext(Dispatchers.IO) { gkAuthApi.addRowToManufacturingJournal(request) }
    }
}
