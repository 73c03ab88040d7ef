/*
 * Declares box-level alcohol acceptance operations for the positions of an arrival. It emits
 * nullable AlcoholBox details through a Flow, classifies barcodes, validates stamps, adds stamps
 * and clears a position.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholBoxAcceptance.AlcoholBox

@Deprecated("")
interface AlcoholBoxAcceptanceRepository {

    suspend fun loadPositions(arrivalId: Long)

    fun subscribeOnOrderDetails(itemId: String): Flow<AlcoholBox?>

    suspend fun getTypeOfBarcode(barcode: String): GKBarcodeType?

    suspend fun clear(positionId: String)

    suspend fun validateStamp(
        arrivalId: Long,
        positionId: String,
        barcode: String,
        boxId: Long?
    ): Boolean

    suspend fun loadScanningTask(arrivalId: Long, itemId: String, boxId: Long)

    /**
     * Takes only a position id and a stamp, with no arrival or box id, unlike addStamps, which
     * sends a whole list of stamps at once.
     */
    suspend fun localAddStamp(positionId: String, stamp: String)

    suspend fun addStamps(arrivalId: Long, positionId: String, boxId: Long?, stamps: List<String>)
}
