/*
 * Declares operations on arrival lists for two kinds of arrival, DSArrival and DCArrival, each
 * exposed as a Flow of lists. Suspending calls look up single arrivals, pallet ids and barcode
 * types, and load arrivals, either by filters or by a scanned barcode.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.ItemIdWithType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.Arrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.directSupplierList.DSArrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.distributionCenterList.DCArrival
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.distributionCenterList.ScannedArrivalData

@Deprecated("")
interface ArrivalListRepository {
    fun getDSArrivals(): Flow<List<DSArrival>>
    fun getDCArrivals(): Flow<List<DCArrival>>
    /**
     * May return null, so callers must handle an incoming id with no Arrival.
     */
    suspend fun getDSArrival(incomingId: Long): Arrival?
    suspend fun getPalletId(arrivalId: Long, number: String?): Long
    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType?
    suspend fun loadArrivals(typeCode: String?, productName: String? = null)
    /**
     * Returns a list, so one scanned barcode can yield several ScannedArrivalData entries or none.
     */
    suspend fun loadDCArrival(barcode: String):List<ScannedArrivalData>
    /**
     * Both filters are nullable, and the result is a plain list, not a Flow.
     */
    suspend fun loadDSArrival(orderNumber: String?, itemIds: List<String>?): List<DSArrival>
    /**
     * Loads positions for the arrival and resolves an item in the same call, and the result may be
     * null.
     */
    suspend fun loadPositionsAndGetItem(arrivalId: Long, plu: String?): ItemIdWithType?
}
