/*
 * Declares alcohol acceptance operations for the positions of an arrival. It loads positions,
 * reads order details either as a stream or as a single snapshot, and classifies barcodes. It also
 * fetches, adds, validates and deletes stamps.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.Alcohol
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.BoxInfo

@Deprecated("")
interface AlcoholAcceptanceRepository {

    suspend fun loadPositions(arrivalId: Long)

    fun subscribeOnOrderDetails(itemId: String): Flow<Alcohol?>

    /**
     * Uses the same item id as subscribeOnOrderDetails but returns one nullable snapshot instead
     * of a stream.
     */
    suspend fun getOrderDetails(itemId: String): Alcohol?

    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType?

    suspend fun getStamp(arrivalId: Long, stamp: String): BoxInfo

    /**
     * boxId is nullable here and in validateStamp, while loadScanningTask requires a box id.
     */
    suspend fun addStampByPackage(arrivalId: Long, positionId: String, boxId: Long?, stamp: String)

    suspend fun validateStamp(arrivalId: Long, positionId: String, barcode: String, boxId: Long?): Boolean

    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long)

    suspend fun deleteStamp(arrivalId: Long, positionId: String, stamp: String)

    /**
     * Removes every stamp of one position in a single call, whereas deleteStamp takes one stamp
     * string.
     */
    suspend fun deleteAllStamps(arrivalId: Long, positionId: String)
}
